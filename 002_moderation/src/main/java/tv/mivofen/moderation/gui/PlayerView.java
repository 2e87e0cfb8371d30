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
 * Moderation menu for one target player. Permissions belong to playersView.getPlayer() and are
 * checked on each click, not when the menu opens.
 */
public class PlayerView {
    Moderation moderation;
    PlayersView playersView;
    public PlayerView(PlayersView playersView) {
        this.moderation = playersView.getModeration();
        this.playersView = playersView;
    }

    public void openGUI(OfflinePlayer target) {
        ChestGui gui = new ChestGui(6, target.getName());
        // Cancel every click so players cannot take items out of the menu.
        gui.setOnGlobalClick(event -> event.setCancelled(true));


        OutlinePane topPane = new OutlinePane(0, 0, 9, 1);

        // Action items fill from the second row, left to right, in the order they are added: head,
        // kick, then ban or unban.
        OutlinePane navigationPane = new OutlinePane(0, 1, 9, 6);

        ItemStack cancelButton = new ItemStack(Material.BARRIER);
        ItemMeta cancelButtonMeta = cancelButton.getItemMeta();
        cancelButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BACK));
        cancelButton.setItemMeta(cancelButtonMeta);
        topPane.addItem(new GuiItem(cancelButton, event -> {
            playersView.openGUI();
        }));


        ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta playerHeadMeta = playerHead.getItemMeta();
        playerHeadMeta.setDisplayName(target.getName());
        playerHead.setItemMeta(playerHeadMeta);
        navigationPane.addItem(new GuiItem(playerHead));

        // Online status is checked only when the menu is built, so the kick button appears only
        // for players who were online at that moment.
        if(target.isOnline()) {
            ItemStack kickHead = new ItemStack(Material.OAK_DOOR);
            ItemMeta kickHeadMeta = kickHead.getItemMeta();
            kickHeadMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.KICK));
            kickHead.setItemMeta(kickHeadMeta);
            navigationPane.addItem(new GuiItem(kickHead, event -> {
                // Without this permission nothing happens except the message, and the menu stays
                // open.
                if (!playersView.getPlayer().hasPermission(Permission.KICK_PLAYER.getName())) {
                    playersView.getPlayer().sendMessage(ChatColor.RED + "You need the permission (" + Permission.KICK_PLAYER.getName() + ") to use this command");
                    return;
                }

                target.getPlayer().kickPlayer(moderation.getLangManager().getMessage(LangList.KICK_MESSAGE));

                playersView.getPlayer().sendMessage(target.getName() + " " + moderation.getLangManager().getMessage(LangList.KICKED_MESSAGE));
                playersView.openGUI();

            }));
        }

        // Exactly one of the ban and unban buttons is shown, chosen from the ban state when the
        // menu opens.
        if(!target.isBanned()) {
            ItemStack banHead = new ItemStack(Material.CAMPFIRE);
            ItemMeta banHeadMeta = banHead.getItemMeta();
            banHeadMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BAN));
            banHead.setItemMeta(banHeadMeta);
            navigationPane.addItem(new GuiItem(banHead, event -> {
                if (!playersView.getPlayer().hasPermission(Permission.BAN_PLAYER.getName())) {
                    playersView.getPlayer().sendMessage(ChatColor.RED + "You need the permission (" + Permission.BAN_PLAYER.getName() + ") to use this command");
                    return;
                }

                // This is a name ban with an empty reason, a null source and a null expiry. In
                // Bukkit a null expiry makes the ban permanent.
                Bukkit.getBanList(BanList.Type.NAME).addBan(target.getName(), "", null , null);

                // Adding to the ban list does not disconnect the player, so an online target is
                // kicked here.
                if(target.isOnline()) {
                    target.getPlayer().kickPlayer(ChatColor.RED + moderation.getLangManager().getMessage(LangList.BAN_MESSAGE));
                }

                playersView.openGUI();
            }));
        }

        if(target.isBanned()) {
            ItemStack banHead = new ItemStack(Material.CAMPFIRE);
            ItemMeta banHeadMeta = banHead.getItemMeta();
            banHeadMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.UNBAN));
            banHead.setItemMeta(banHeadMeta);
            navigationPane.addItem(new GuiItem(banHead, event -> {
                if (!playersView.getPlayer().hasPermission(Permission.UNBAN_PLAYER.getName())) {
                    playersView.getPlayer().sendMessage(ChatColor.RED + "You need the permission (" + Permission.UNBAN_PLAYER.getName() + ") to use this command");
                    return;
                }

                // The pardon is by name, matching how the ban was added.
                Bukkit.getBanList(BanList.Type.NAME).pardon(target.getName());

                playersView.getPlayer().sendMessage(target.getName() + " " + moderation.getLangManager().getMessage(LangList.UNBANNED_MESSAGE));
                playersView.openGUI();
            }));
        }



        // The LOWEST priority means this filler shows only in slots the other panes leave empty.
        // setRepeat copies the single pane into all 54 slots.
        OutlinePane background = new OutlinePane(0, 0, 9, 6, Pane.Priority.LOWEST);
        ItemStack disabledSlot = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta disabledSlotmeta = disabledSlot.getItemMeta();
        // The red colour code with no text gives the filler a blank tooltip name.
        disabledSlotmeta.setDisplayName(ChatColor.RED + "");
        disabledSlot.setItemMeta(disabledSlotmeta);
        background.addItem(new GuiItem(disabledSlot));
        background.setRepeat(true);

        gui.addPane(background);
        gui.addPane(topPane);
        gui.addPane(navigationPane);
        gui.show(playersView.getPlayer());
    }

    /**
     * Anvil layout: the back button sits in the second input slot and the confirm button in the
     * result slot.
     */
    public void openBanGUI(OfflinePlayer target) {
        AnvilGui banGUI = new AnvilGui("BAN HAMMER");
        banGUI.setOnGlobalClick(event -> event.setCancelled(true));


        StaticPane backPane = new StaticPane(0, 0, 1, 1);

        ItemStack cancelButton = new ItemStack(Material.BARRIER);
        ItemMeta cancelButtonMeta = cancelButton.getItemMeta();
        cancelButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BACK));
        cancelButton.setItemMeta(cancelButtonMeta);
        backPane.addItem(new GuiItem(cancelButton, event -> {
            openGUI(target);
        }), 0, 0);


        StaticPane confirmPane = new StaticPane(0, 0, 1, 1);

        ItemStack confirmButton = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
        ItemMeta confirmButtonMeta = confirmButton.getItemMeta();
        confirmButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BAN));
        confirmButton.setItemMeta(confirmButtonMeta);
        confirmPane.addItem(new GuiItem(confirmButton, event -> {

        }), 0, 0);

        banGUI.getSecondItemComponent().addPane(backPane);
        banGUI.getResultComponent().addPane(confirmPane);
        banGUI.show(playersView.getPlayer());
    }
}
