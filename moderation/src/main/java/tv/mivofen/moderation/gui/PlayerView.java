package tv.mivofen.moderation.gui;

import com.github.stefvanschie.inventoryframework.gui.GuiItem;
import com.github.stefvanschie.inventoryframework.gui.type.AnvilGui;
import com.github.stefvanschie.inventoryframework.gui.type.ChestGui;
import com.github.stefvanschie.inventoryframework.pane.OutlinePane;
import com.github.stefvanschie.inventoryframework.pane.Pane;
import com.github.stefvanschie.inventoryframework.pane.StaticPane;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import tv.mivofen.moderation.Moderation;
import tv.mivofen.moderation.lang.LangList;
import tv.mivofen.moderation.permission.Permission;

/**
 * Builds the per-target moderation menu. It is always shown to the player held by playersView,
 * never to the target.
 */
public class PlayerView {

    Moderation moderation;
    PlayersView playersView;

    /**
     * Moderation and the viewer both come from the parent list view, which the back buttons
     * reopen.
     */
    public PlayerView(PlayersView playersView) {
        moderation = playersView.getModeration();
        this.playersView = playersView;
    }

    /**
     * Online and banned state are read once, while the menu is built, to choose its buttons. They
     * stay until the menu is reopened.
     */
    public void openGUI(OfflinePlayer target) {
        // Creating a new GUI with 6 rows and the target's name as title
        ChestGui gui = new ChestGui(6, target.getName());

        // Cancel the default behavior of all clicks in the chest.
        // This will prevent users from taking items that are displayed in the interface
        // and grab them for themselves.
        gui.setOnGlobalClick(event -> event.setCancelled(true));

        // Creating a new OutLine of one line
        OutlinePane topPane = new OutlinePane(0, 0, 9, 1);
        // Items fill this pane left to right in insertion order: head, then kick (only if online),
        // then ban or unban. A button's slot therefore shifts with the target's state.
        OutlinePane navigationPane = new OutlinePane(0, 1, 9, 6);

        // Creating a new item stack
        ItemStack cancelButton = new ItemStack(Material.BARRIER);

        // Getting the ItemMeta for the cancel button
        ItemMeta cancelButtonMeta = cancelButton.getItemMeta();

        // Setting the display name for the cancel button
        cancelButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BACK));

        // Applying the metadata to the cancel button
        cancelButton.setItemMeta(cancelButtonMeta);

        // Adding a new GuiItem to the topPane Pane with the cancel button
        topPane.addItem(new GuiItem(cancelButton, event -> playersView.openGUI()));

        // Drawing player head
        // Create a new item stack for the player head
        ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);

        // Get the ItemMeta for the player head
        ItemMeta playerHeadMeta = playerHead.getItemMeta();

        // Set the display name for the player head
        playerHeadMeta.setDisplayName(target.getName());

        // Apply the metadata to the player head
        playerHead.setItemMeta(playerHeadMeta);

        // Add the player head to the navigation Pane
        navigationPane.addItem(new GuiItem(playerHead));

        // Drawing the button to kick a player from the server
        if (target.isOnline()) {
            // Creating a new item stack for the kick button
            ItemStack kickHead = new ItemStack(Material.OAK_DOOR);

            // Get the ItemMeta for the kick head
            ItemMeta kickHeadMeta = kickHead.getItemMeta();

            // Set the display name for the kick head
            kickHeadMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.KICK));

            // Apply the metadata to the kick head
            kickHead.setItemMeta(kickHeadMeta);

            // Add the kick head to the navigation Pane
            navigationPane.addItem(new GuiItem(kickHead, event -> {
                // Return if the player does not have the permission to run the command
                if (!playersView.getPlayer().hasPermission(Permission.KICK_PLAYER.getName())) {
                    // Send an error message to the sender about the lack of permission
                    playersView.getPlayer().sendMessage(ChatColor.RED + "You need the permission (" + Permission.KICK_PLAYER.getName() + ") to use this command");
                    // Permissions are checked against the viewer at click time, not when drawing.
                    // Every button is shown even to viewers who lack the node.
                    return;
                }

                // The target was online when the menu was built but may have left since. One still
                // online is kicked with the localized kick message.
                if (target.isOnline()) {
                    target.getPlayer().kickPlayer(moderation.getLangManager().getMessage(LangList.KICK_MESSAGE));

                    playersView.getPlayer().sendMessage(target.getName() + " " + moderation.getLangManager().getMessage(LangList.KICKED_MESSAGE));
                }

                // Reopening the list refreshes it after the kick.
                playersView.openGUI();

            }));
        }

        // Ban the player from the server
        if (!target.isBanned()) {
            // Creating a new item stack for the ban button
            ItemStack banHead = new ItemStack(Material.CAMPFIRE);

            // Get the ItemMeta for the ban head
            ItemMeta banHeadMeta = banHead.getItemMeta();

            // Set the display name for the ban head
            banHeadMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BAN));

            // Apply the metadata to the ban head
            banHead.setItemMeta(banHeadMeta);

            // Add the ban head to the navigation Pane
            navigationPane.addItem(new GuiItem(banHead, event -> ban(target)));
        }

        // Remove the ban from the player
        if (target.isBanned()) {
            // Creating a new item stack for the unban button
            ItemStack banHead = new ItemStack(Material.CAMPFIRE);

            // Get the ItemMeta for the ban head
            ItemMeta banHeadMeta = banHead.getItemMeta();

            // Set the display name for the ban head
            banHeadMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.UNBAN));

            // Apply the metadata to the ban head
            banHead.setItemMeta(banHeadMeta);

            // Add the ban head to the navigation Pane
            navigationPane.addItem(new GuiItem(banHead, event -> {
                // Return if the player does not have the permission to run the command
                if (!playersView.getPlayer().hasPermission(Permission.UNBAN_PLAYER.getName())) {
                    // Send an error message to the sender about the lack of permission
                    playersView.getPlayer().sendMessage(ChatColor.RED + "You need the permission (" + Permission.UNBAN_PLAYER.getName() + ") to use this command");
                    return;
                }

                // Removes the name-based ban that the ban button adds.
                Bukkit.getBanList(BanList.Type.NAME).pardon(target.getName());

                playersView.getPlayer().sendMessage(target.getName() + " " + moderation.getLangManager().getMessage(LangList.UNBANNED_MESSAGE));

                // Back to the list so a reopened menu shows the ban button again.
                playersView.openGUI();

            }));
        }


        // Creating a new outline pane background with 9 columns and 6 rows, and the lowest priority
        OutlinePane background = new OutlinePane(0, 0, 9, 6, Pane.Priority.LOWEST);

        // Creating a new item stack for the disabled slot
        ItemStack disabledSlot = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);

        // Getting the ItemMeta for the disabled slot
        ItemMeta disabledSlotmeta = disabledSlot.getItemMeta();

        // Setting the display name for the disabled slot
        disabledSlotmeta.setDisplayName(ChatColor.RED + "");

        // Applying the metadata to the disabled slot
        disabledSlot.setItemMeta(disabledSlotmeta);

        // Adding a new GuiItem to the background pane with the disabled slot
        background.addItem(new GuiItem(disabledSlot));

        // Filling all slots in the outline pane with the disabled slot
        background.setRepeat(true);

        // Adding the background pane to the GUI
        gui.addPane(background);

        // The background was added first at LOWEST priority and repeats its pane over all 9 × 6 =
        // 54 slots. These panes draw over it, so only slots they leave empty show the black glass.
        gui.addPane(topPane);
        gui.addPane(navigationPane);

        // Shown to the moderator who opened the list, not to the target.
        gui.show(playersView.getPlayer());
    }

    /**
     * Anvil-based confirmation screen for banning target. The back button returns to this target's
     * main menu.
     */
    public void openBanGUI(OfflinePlayer target) {
        // Creating a new AnvilGui
        AnvilGui banGUI = new AnvilGui("BAN HAMMER");

        // Every click is cancelled so the displayed items cannot be taken out of the anvil.
        banGUI.setOnGlobalClick(event -> event.setCancelled(true));

        // Creating a new static pane of a single slot
        StaticPane backPane = new StaticPane(0, 0, 1, 1);

        // Creating a new item stack
        ItemStack cancelButton = new ItemStack(Material.BARRIER);

        // Getting the ItemMeta for the cancel button
        ItemMeta cancelButtonMeta = cancelButton.getItemMeta();

        // Setting the display name for the cancel button
        cancelButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BACK));

        // Applying the metadata to the cancel button
        cancelButton.setItemMeta(cancelButtonMeta);

        // Adding a new GuiItem to the static pane with the cancel button
        backPane.addItem(new GuiItem(cancelButton, event -> openGUI(target)), 0, 0);

        // Creating a new StaticPane of a single slot
        StaticPane confirmPane = new StaticPane(0, 0, 1, 1);

        // Creating a new item stack
        ItemStack confirmButton = new ItemStack(Material.LIME_STAINED_GLASS_PANE);

        // Getting the ItemMeta for the confirm button
        ItemMeta confirmButtonMeta = confirmButton.getItemMeta();

        // Setting the display name for the confirm button
        confirmButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BAN));

        // Applying the metadata to the confirm button
        confirmButton.setItemMeta(confirmButtonMeta);

        // Adding a new GuiItem to the StaticPane with the confirm button
        confirmPane.addItem(new GuiItem(confirmButton, event -> ban(target)), 0, 0);

        // Adding the back pane to the second item component of the GUI
        banGUI.getSecondItemComponent().addPane(backPane);

        // Adding the StaticPane to the result component of the GUI
        banGUI.getResultComponent().addPane(confirmPane);

        // Showing the GUI to the player
        banGUI.show(playersView.getPlayer());

    }

    /**
     * Bans target by name, kicks them when online and reopens the list. The viewer needs the ban
     * permission at the time of the click.
     */
    private void ban(OfflinePlayer target) {
        // Return if the player does not have the permission to run the command
        if (!playersView.getPlayer().hasPermission(Permission.BAN_PLAYER.getName())) {
            // Send an error message to the sender about the lack of permission
            playersView.getPlayer().sendMessage(ChatColor.RED + "You need the permission (" + Permission.BAN_PLAYER.getName() + ") to use this command");
            return;
        }

        // Banned by name with an empty reason. A null expiry makes the ban permanent in
        // Bukkit's ban list.
        Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), "", null, null);

        // A ban list entry alone does not disconnect someone already online, so an online
        // target is also kicked.
        if (target.isOnline()) {
            target.getPlayer().kickPlayer(ChatColor.RED + moderation.getLangManager().getMessage(LangList.BAN_MESSAGE));
        }
        // The list view is reopened so the viewer leaves a menu whose ban state is now
        // stale.
        playersView.openGUI();
    }
}
