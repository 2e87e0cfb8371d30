/*
 * Shows the viewing player a six-row chest menu listing online, offline or banned players, 45
 * heads per page, where clicking a head opens PlayerView for that name. The fields for page, page
 * count, filter and search text persist between rebuilds. Each button changes them and calls
 * openGUI again, which builds a fresh menu from the current player lists. The search screen is a
 * separate menu whose letter and number keys append to searchValue. displayAlpha and
 * displayNumbers swap the keyboard, and updateSearch refills the matching heads and the title
 * after every keystroke.
 */
package tv.mivofen.moderation.gui;

import com.github.stefvanschie.inventoryframework.font.util.Font;
import com.github.stefvanschie.inventoryframework.gui.GuiItem;
import com.github.stefvanschie.inventoryframework.gui.type.ChestGui;
import com.github.stefvanschie.inventoryframework.pane.OutlinePane;
import com.github.stefvanschie.inventoryframework.pane.Pane;
import com.github.stefvanschie.inventoryframework.pane.component.Label;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.BanEntry;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.StringUtil;

import tv.mivofen.moderation.Moderation;
import tv.mivofen.moderation.lang.LangList;
import tv.mivofen.moderation.utils.Players;

/**
 * One instance belongs to one viewing player and keeps that player's filter, page and search text
 * across every reopening of the menu.
 */
public class PlayersView {

    private Moderation moderation;
    /**
     * 45 is five full rows of nine slots, the rows 1 to 5 left under the tool row 0 of the six-row
     * chest.
     */
    private final Integer amountPlayerDisplayed = 45;
    /**
     * Recomputed by each openGUI call from the current list size and never left below 1.
     */
    private Integer pageAmount;
    /**
     * One-based page index, set back to 1 whenever a filter button is clicked.
     */
    private Integer page = 1;
    /**
     * Picks the branch of the switch in openGUI, which matches only "online", "offline" and
     * "banned".
     */
    private String playersFilterType = "online";

    private Player player;

    /**
     * Text typed on the search keyboard, built from the display names of the clicked keys and
     * cleared by the reset and back buttons.
     */
    private String searchValue = "";

    /**
     * Created once with a reference back to this view and shared by every head click handler in
     * both menus.
     */
    PlayerView playerView;

    public PlayersView(Moderation moderation, Player player) {
        this.moderation = moderation;
        this.player = player;

        // Must exist before openGUI runs, because the head items built there capture it in their
        // click handlers.
        this.playerView = new PlayerView(this);

        // Constructing the view shows the menu to the player at once, on the online filter and
        // page 1.
        openGUI();
    }

    /**
     * Builds a new ChestGui on every call and re-reads the chosen player list, so counts and page
     * totals reflect the server state at that moment.
     */
    public void openGUI() {
        ChestGui gui = null;


        // Starts at row 1, keeping row 0 free for the navigation and filter buttons.
        OutlinePane playersListPane = new OutlinePane(0, 1, 9, 6);


        switch (playersFilterType) {
            case "online":
                Collection<Player> onlinePlayers = Players.allOnline();

                // Float division keeps a partial last page: with 46 players, 46 / 45 is about
                // 1.02, which ceil turns into 2 pages, while exactly 45 gives 1.
                pageAmount = (int) Math.ceil((float) onlinePlayers.size() / amountPlayerDisplayed);
                // An empty list yields 0 pages, so it is raised to 1 to keep the title at "1/1"
                // and the next-page check meaningful.
                pageAmount = pageAmount == 0 ? 1 : pageAmount;

                // The title carries the position, for example "(2/3)" on the second of three
                // pages.
                gui = new ChestGui(6, moderation.getLangManager().getMessage(LangList.ONLINE_PLAYERS) +
                        " (" + page + "/" + pageAmount + ")");

                // For each player
                for (Player onlinePlayer : Players.getPage(new ArrayList<Player>(onlinePlayers), page, amountPlayerDisplayed)) {
                    ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
                    ItemMeta playerHeadMeta = playerHead.getItemMeta();

                    // Set the player name to the display name of the item
                    playerHeadMeta.setDisplayName(onlinePlayer.getName());
                    playerHead.setItemMeta(playerHeadMeta);
                    // Add the item to the list
                    playersListPane.addItem(new GuiItem(playerHead, event -> {
                        // Resolves the player from the clicked head's display name rather than
                        // from the loop variable, so all three filters share the same lookup by
                        // name.
                        playerView.openGUI(Bukkit.getOfflinePlayer(event.getCurrentItem().getItemMeta().getDisplayName()));
                    }));
                }
                break;
            case "offline":
                // Offline players are paged exactly as the online list is, using the same
                // 45-per-page arithmetic.
                Collection<OfflinePlayer> offlinePlayers = Players.allOffline();

                pageAmount = (int) Math.ceil((float) offlinePlayers.size() / amountPlayerDisplayed);
                pageAmount = pageAmount == 0 ? 1 : pageAmount;

                gui = new ChestGui(6, moderation.getLangManager().getMessage(LangList.ALL_PLAYERS) + " (" + page + "/" + pageAmount + ")");

                // For each player
                int loop = 0;
                for (OfflinePlayer offlinePlayer : Players.getPage(new ArrayList<OfflinePlayer>(offlinePlayers), page, amountPlayerDisplayed)) {
                    // Caps the page at 45 heads even if getPage hands back more entries.
                    if (loop == amountPlayerDisplayed) break;
                    ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
                    ItemMeta playerHeadMeta = playerHead.getItemMeta();

                    // Set the player name to the display name of the item
                    playerHeadMeta.setDisplayName(offlinePlayer.getName());
                    playerHead.setItemMeta(playerHeadMeta);
                    // Add the item to the list
                    playersListPane.addItem(new GuiItem(playerHead, event -> {
                        playerView.openGUI(Bukkit.getOfflinePlayer(event.getCurrentItem().getItemMeta().getDisplayName()));
                    }));
                    loop++;
                }
                break;
            case "banned":
                Collection<BanEntry> bannedPlayers = Players.allBanned();

                pageAmount = (int) Math.ceil((float) bannedPlayers.size() / amountPlayerDisplayed);
                pageAmount = pageAmount == 0 ? 1 : pageAmount;

                gui = new ChestGui(6, moderation.getLangManager().getMessage(LangList.BANNED_PLAYERS) +
                        " (" + page + "/" + pageAmount + ")");

                // For each player
                for (BanEntry banEntry : Players.getPage(new ArrayList<BanEntry>(bannedPlayers), page, amountPlayerDisplayed)) {
                    // For bans the head is named from getTarget, the banned name as text, which is
                    // also the lookup key when the head is clicked.
                    ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
                    ItemMeta playerHeadMeta = playerHead.getItemMeta();

                    // Set the player name to the display name of the item
                    playerHeadMeta.setDisplayName(banEntry.getTarget());
                    playerHead.setItemMeta(playerHeadMeta);
                    // Add the item to the list
                    playersListPane.addItem(new GuiItem(playerHead, event -> {
                        playerView.openGUI(Bukkit.getOfflinePlayer(event.getCurrentItem().getItemMeta().getDisplayName()));
                    }));
                }
                break;
        }

        // Disable all inventory manipulation
        gui.setOnGlobalClick(event -> event.setCancelled(true));
        // Add the list to the gui
        gui.addPane(playersListPane);

        // Create a empty outline to fill empty space
        OutlinePane background = new OutlinePane(0, 0, 9, 6, Pane.Priority.LOWEST);
        // The background pane has LOWEST priority, so any other pane on the same slot is drawn
        // over it; setRepeat spreads this single glass item across all 54 slots.
        ItemStack disabledSlot = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta disabledSlotmeta = disabledSlot.getItemMeta();
        // The name is only a colour code with no text, so hovering the filler glass shows no
        // visible name.
        disabledSlotmeta.setDisplayName(ChatColor.RED + "");
        disabledSlot.setItemMeta(disabledSlotmeta);
        background.addItem(new GuiItem(disabledSlot));
        background.setRepeat(true);
        gui.addPane(background);

        // Top tools
        OutlinePane topPane = new OutlinePane(2, 0, 5, 1);

        // Page navigation
        OutlinePane backPane = new OutlinePane(0, 0, 1, 1);
        // Row 0 layout: previous at column 0, the five-wide tool pane at columns 2 to 6, next at
        // column 8; columns 1 and 7 show the background glass.
        OutlinePane nextPane = new OutlinePane(8, 0, 1, 1);


        // Left arrow button
        ItemStack leftArrowButton = getCustomHeadItem(moderation.getLangManager().getMessage(LangList.PREVIOUS_PAGE), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2RjOWU0ZGNmYTQyMjFhMWZhZGMxYjViMmIxMWQ4YmVlYjU3ODc5YWYxYzQyMzYyMTQyYmFlMWVkZDUifX19");
        backPane.addItem(new GuiItem(leftArrowButton , event -> {
            // Stops on page 1, so the index never drops to 0.
            if (page == 1) return;
            page = page-1;
            openGUI();
        }));


        // Callback button to online player
        ItemStack onlinePlayersButton = getCustomHeadItem(moderation.getLangManager().getMessage(LangList.SHOW_ONLINE_PLAYERS), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDI3Y2E0NmY2YTliYjg5YTI0ZmNhZjRjYzBhY2Y1ZTgyODVhNjZkYjc1MjEzNzhlZDI5MDlhZTQ0OTY5N2YifX19");
        topPane.addItem(new GuiItem(onlinePlayersButton,  event -> {
            // Also sets the plugin-wide flag; the banned button does not touch it, so the flag
            // keeps its last value while bans are shown.
            moderation.setShowOnlinePlayers(true);
            playersFilterType = "online";
            // Returning to page 1 is needed because the old page number may exceed the page count
            // of the newly chosen list.
            page = 1;
            openGUI();
        }));
        // Callback button to all player
        ItemStack offlinePlayersButton = getCustomHeadItem(moderation.getLangManager().getMessage(LangList.SHOW_ALL_PLAYERS), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvODNkMWM0NjM3NTZjYTMzYzlkNmNlYmQyNDIzNzk1ZDhhNGQ4N2U3MTk0YjUwMzU3OWU4ZTExMjI1MTY2ZmUifX19");
        topPane.addItem(new GuiItem(offlinePlayersButton,  event -> {
            moderation.setShowOnlinePlayers(false);
            playersFilterType = "offline";
            page = 1;
            openGUI();
        }));
        // Callback button to banned players
        ItemStack banListButton = getCustomHeadItem(moderation.getLangManager().getMessage(LangList.SHOW_BANNED_PLAYERS), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWZkZTNiZmNlMmQ4Y2I3MjRkZTg1NTZlNWVjMjFiN2YxNWY1ODQ2ODRhYjc4NTIxNGFkZDE2NGJlNzYyNGIifX19");
        topPane.addItem(new GuiItem(banListButton,  event -> {
            playersFilterType = "banned";
            page = 1;
            openGUI();
        }));

        // Filler in the fourth slot of the tool pane, which pushes the search button into the
        // fifth slot, column 6.
        ItemStack airButton = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta airButtonMeta = airButton.getItemMeta();
        airButtonMeta.setDisplayName(ChatColor.RED + "");
        airButton.setItemMeta(airButtonMeta);
        topPane.addItem(new GuiItem(airButton));

        // Search button
        ItemStack searchButton = new ItemStack(Material.SPYGLASS);
        ItemMeta searchButtonMeta = searchButton.getItemMeta();
        searchButtonMeta.setDisplayName("Search player");
        searchButton.setItemMeta(searchButtonMeta);
        // Opens a separate search menu; the list menu is rebuilt only when the player presses
        // back.
        topPane.addItem(new GuiItem(searchButton, event -> openSearchGUI()));

        // Right arrow button
        ItemStack rightArrowButton = getCustomHeadItem(moderation.getLangManager().getMessage(LangList.NEXT_PAGE), "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOTU2YTM2MTg0NTllNDNiMjg3YjIyYjdlMjM1ZWM2OTk1OTQ1NDZjNmZjZDZkYzg0YmZjYTRjZjMwYWI5MzExIn19fQ==");
        nextPane.addItem(new GuiItem(rightArrowButton, event -> {
            // Stops on the last page, and on a page past it, which a list that shrank can leave.
            if (page >= pageAmount) return;
            // The page count checked here is the one from the latest build, so it lags until the
            // next openGUI if the list changes meanwhile.
            page = page+1;
            openGUI();
        }));


        gui.addPane(nextPane);
        gui.addPane(backPane);
        gui.addPane(topPane);


        // Show the gui
        gui.show(player);
    }

    /**
     * Lays out the letter keyboard on the search menu. It is also used to switch back from the
     * digit keyboard, and its click handlers all route through updateSearch.
     */
    private void displayAlpha(ChestGui gui, OutlinePane searchValuePane, List<String> names) {
        // Clearing every pane, including results and background, keeps keys of the replaced
        // keyboard from lingering; the result pane returns through updateSearch.
        gui.getPanes().clear();

        // Callback button to exit
        OutlinePane topPane = new OutlinePane(4, 0, 1, 1);
        ItemStack cancelButton = new ItemStack(Material.BARRIER);
        ItemMeta cancelButtonMeta = cancelButton.getItemMeta();
        cancelButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BACK));
        cancelButton.setItemMeta(cancelButtonMeta);
        // Back empties the search text, so the next search starts blank, and rebuilds the list
        // menu on the current filter and page.
        topPane.addItem(new GuiItem(cancelButton, event -> {
            searchValue = "";
            openGUI();
        }));

        gui.addPane(topPane);


        // A Label renders its text as items in the library font; this one-character "#" key
        // switches to the digit keyboard.
        Label displayNumbers = new Label( 2, 0 ,1, 1, Font.WHITE );
        displayNumbers.setText("#");
        displayNumbers.setOnClick(inventoryClickEvent -> {
            // updateSearch runs right after the switch because displayNumbers cleared the result
            // pane and this call adds it back.
            displayNumbers(gui, searchValuePane, names);
            updateSearch(searchValuePane, names, gui);
        });

        // A one-character label yields a single item, so item 0 is the key itself, renamed here to
        // the translated tooltip.
        ItemStack numberPane = displayNumbers.getItems().get(0).getItem();
        ItemMeta numberPaneMeta = numberPane.getItemMeta();
        numberPaneMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.DISPLAY_NUMBER));
        numberPane.setItemMeta(numberPaneMeta);

        gui.addPane(displayNumbers);

        Label delLabel = new Label( 6, 0 ,1, 1, Font.WHITE );
        delLabel.setText("⏴");
        delLabel.setOnClick(inventoryClickEvent -> {
            // The empty check avoids substring(0, -1), which would throw on an empty string.
            if (!searchValue.isEmpty()) {
                searchValue = searchValue.substring(0, searchValue.length()-1);
            }
            updateSearch(searchValuePane, names, gui);
        });

        ItemStack delItem = delLabel.getItems().get(0).getItem();
        ItemMeta delMeta = delItem.getItemMeta();
        delMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.DEL));
        delItem.setItemMeta(delMeta);

        gui.addPane(delLabel);

        Label delAllLabel = new Label( 7, 0 ,1, 1, Font.WHITE );
        delAllLabel.setText("⏪");
        delAllLabel.setOnClick(inventoryClickEvent -> {
            // Resets the whole search text; the results pane then empties because updateSearch
            // shows nothing for an empty search.
            searchValue = "";
            updateSearch(searchValuePane, names, gui);
        });

        ItemStack delAllItem = delAllLabel.getItems().get(0).getItem();
        ItemMeta delAllMeta = delAllItem.getItemMeta();
        delAllMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.RESET));
        delAllItem.setItemMeta(delAllMeta);

        gui.addPane(delAllLabel);

        int alphabetCount = 0;
        for (char alphabet = 'a'; alphabet <= 'z'; alphabet++) {
            Label alphabetLetter = new Label( alphabetCount%9, (alphabetCount/9)+3 ,1, 1, Font.WHITE );
            alphabetLetter.setText(String.valueOf(alphabet).toUpperCase());
            alphabetLetter.setOnClick(inventoryClickEvent -> {
                inventoryClickEvent.setCancelled(true);

                // Appends the clicked key's display name, set below to the upper-case letter, so
                // clicking K after "S" gives "SK".
                searchValue = searchValue+inventoryClickEvent.getCurrentItem().getItemMeta().getDisplayName();

                updateSearch(searchValuePane, names, gui);
            });

            ItemStack letter = alphabetLetter.getItems().get(0).getItem();
            ItemMeta letterMeta = letter.getItemMeta();
            // This display name is what the click handler appends, so it must stay the single
            // typed character.
            letterMeta.setDisplayName(String.valueOf(alphabet).toUpperCase());
            letter.setItemMeta(letterMeta);
            alphabetCount++;
            gui.addPane(alphabetLetter);
        }

        // Redraws the already open inventory with the new panes without reopening it.
        gui.update();
    }

    /**
     * Mirror of displayAlpha for digits and underscore, with an "A" key in column 2 that switches
     * back to letters.
     */
    private void displayNumbers(ChestGui gui, OutlinePane searchValuePane, List<String> names) {
        gui.getPanes().clear();

        // Callback button to exit
        OutlinePane topPane = new OutlinePane(4, 0, 1, 1);
        ItemStack cancelButton = new ItemStack(Material.BARRIER);
        ItemMeta cancelButtonMeta = cancelButton.getItemMeta();
        cancelButtonMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.BACK));
        cancelButton.setItemMeta(cancelButtonMeta);
        topPane.addItem(new GuiItem(cancelButton, event -> {
            searchValue = "";
            openGUI();
        }));

        gui.addPane(topPane);


        Label displayAlphabet = new Label( 2, 0 ,1, 1, Font.WHITE );
        displayAlphabet.setText("A");
        displayAlphabet.setOnClick(inventoryClickEvent -> {
            displayAlpha(gui, searchValuePane, names);
            updateSearch(searchValuePane, names, gui);
        });


        ItemStack numberPane = displayAlphabet.getItems().get(0).getItem();
        ItemMeta numberPaneMeta = numberPane.getItemMeta();
        numberPaneMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.DISPLAY_ALPHABET));
        numberPane.setItemMeta(numberPaneMeta);

        gui.addPane(displayAlphabet);

        Label delLabel = new Label( 6, 0 ,1, 1, Font.WHITE );
        delLabel.setText("⏴");
        delLabel.setOnClick(inventoryClickEvent -> {
            if (!searchValue.isEmpty()) {
                searchValue = searchValue.substring(0, searchValue.length()-1);
            }
            updateSearch(searchValuePane, names, gui);
        });

        ItemStack delItem = delLabel.getItems().get(0).getItem();
        ItemMeta delMeta = delItem.getItemMeta();
        delMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.DEL));
        delItem.setItemMeta(delMeta);

        gui.addPane(delLabel);

        Label delAllLabel = new Label( 7, 0 ,1, 1, Font.WHITE );
        delAllLabel.setText("⏪");
        delAllLabel.setOnClick(inventoryClickEvent -> {
            searchValue = "";
            updateSearch(searchValuePane, names, gui);
        });

        ItemStack delAllItem = delAllLabel.getItems().get(0).getItem();
        ItemMeta delAllMeta = delAllItem.getItemMeta();
        delAllMeta.setDisplayName(moderation.getLangManager().getMessage(LangList.RESET));
        delAllItem.setItemMeta(delAllMeta);

        gui.addPane(delAllLabel);

        // Each pass places two keys in the same column: n on row 4 and n plus 5 on row 5, so with
        // n = 3 key "3" sits at column 5, row 4 and key "8" below it.
        for (int numberCount = 0; numberCount < 5; numberCount++) {
            Label numberLabel = new Label( numberCount+2, 4 ,1, 1, Font.WHITE );
            numberLabel.setText(numberCount + "");
            numberLabel.setOnClick(inventoryClickEvent -> {
                inventoryClickEvent.setCancelled(true);

                searchValue = searchValue+inventoryClickEvent.getCurrentItem().getItemMeta().getDisplayName();

                updateSearch(searchValuePane, names, gui);
            });

            ItemStack letter = numberLabel.getItems().get(0).getItem();
            ItemMeta letterMeta = letter.getItemMeta();
            // As for letters, the display name is the exact text the click appends.
            letterMeta.setDisplayName(numberCount + "");
            letter.setItemMeta(letterMeta);

            gui.addPane(numberLabel);

            Label numberLabel2 = new Label( numberCount+2, 5 ,1, 1, Font.WHITE );
            numberLabel2.setText((numberCount+5) + "");
            numberLabel2.setOnClick(inventoryClickEvent -> {
                inventoryClickEvent.setCancelled(true);

                searchValue = searchValue+inventoryClickEvent.getCurrentItem().getItemMeta().getDisplayName();

                updateSearch(searchValuePane, names, gui);
            });

            ItemStack letter2 = numberLabel2.getItems().get(0).getItem();
            ItemMeta letterMeta2 = letter2.getItemMeta();
            letterMeta2.setDisplayName((numberCount+5) + "");
            letter2.setItemMeta(letterMeta2);

            gui.addPane(numberLabel2);
        }

        // The underscore key sits in the last column of row 5, to the right of the digits.
        Label underscoreLabel = new Label( 8, 5 ,1, 1, Font.WHITE );
        underscoreLabel.setText("_");
        underscoreLabel.setOnClick(inventoryClickEvent -> {
            inventoryClickEvent.setCancelled(true);

            searchValue = searchValue+inventoryClickEvent.getCurrentItem().getItemMeta().getDisplayName();

            updateSearch(searchValuePane, names, gui);
        });

        ItemStack letter = underscoreLabel.getItems().get(0).getItem();
        ItemMeta letterMeta = letter.getItemMeta();
        letterMeta.setDisplayName("_");
        letter.setItemMeta(letterMeta);

        gui.addPane(underscoreLabel);

        gui.update();
    }

    /**
     * Builds the search menu once; later keystrokes only change its panes and title through
     * updateSearch.
     */
    private void openSearchGUI() {
        ChestGui gui = new ChestGui(6, "Search : ");
        // Disable all inventory manipulation
        gui.setOnGlobalClick(event -> event.setCancelled(true));


        // The name list is captured once here from every player the server has on record and is
        // reused by every updateSearch call on this menu.
        List<String> names = new ArrayList<>();
        for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
            names.add(player.getName());
        }

        // Results occupy rows 1 and 2, 18 slots between the header row and the keyboard rows
        // starting at row 3.
        OutlinePane searchValuePane = new OutlinePane(0, 1, 9, 2);

        // Called before the background is added, because displayAlpha clears every pane and would
        // remove a background added earlier.
        displayAlpha(gui, searchValuePane, names);

        // Create a empty outline to fill empty space
        OutlinePane background = new OutlinePane(0, 0, 9, 6, Pane.Priority.LOWEST);
        ItemStack disabledSlot = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta disabledSlotmeta = disabledSlot.getItemMeta();
        disabledSlotmeta.setDisplayName(ChatColor.RED + "");
        disabledSlot.setItemMeta(disabledSlotmeta);
        background.addItem(new GuiItem(disabledSlot));
        background.setRepeat(true);
        gui.addPane(background);


        // Show the gui
        gui.show(player);
    }

    private void updateSearch(OutlinePane searchValuePane, List<String> names, ChestGui gui) {
        // Emptying first keeps heads from the previous keystroke from piling up with the new
        // matches.
        searchValuePane.clear();

        // An empty search shows no heads instead of every known name.
        if (!searchValue.isEmpty()) {
            // Bukkit's copyPartialMatches keeps names that start with the search text regardless
            // of case, so "ST" matches both "Steve" and "stan".
            List<String> namesValues = StringUtil.copyPartialMatches(searchValue, names, new ArrayList<String>());
            for (String nameValue : namesValues) {
                ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
                ItemMeta playerHeadMeta = playerHead.getItemMeta();

                // Set the player name to the display name of the item
                playerHeadMeta.setDisplayName(nameValue);
                playerHead.setItemMeta(playerHeadMeta);
                // Add the item to the list
                searchValuePane.addItem(new GuiItem(playerHead, event -> {
                    playerView.openGUI(Bukkit.getOfflinePlayer(event.getCurrentItem().getItemMeta().getDisplayName()));
                }));
            }
        }

        // Re-adding is needed because switching keyboards clears every pane of the menu, the
        // result pane included.
        gui.addPane(searchValuePane);

        // The title echoes the typed text, for example "Search : ST".
        gui.setTitle("Search : " + searchValue);

        gui.update();
    }

    /**
     * Gives a head ItemStack with custom texture
     * @param itemName displayname of the ItemStack
     * @param headValue BASE64 encoded string value of texture
     * @return the head ItemStack, or null if the texture could not be applied
     */
    static ItemStack getCustomHeadItem(String itemName, String headValue) {
        // Builds a player head whose look comes from the given texture value instead of from a
        // real player.
        ItemStack itemStack = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(itemName);
        // The profile carries a fresh random id, no name, and only the texture property passed in.
        GameProfile gameProfile = new GameProfile(UUID.randomUUID(), null);
        gameProfile.getProperties().put("textures", new Property("textures", headValue));
        try {
            // Reflection writes the non-public field named "profile" on the runtime meta class; if
            // that field is absent or not writable, the stack trace is printed and null is
            // returned.
            Field field = itemMeta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(itemMeta, gameProfile);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
        // The meta is written back only after the profile is set, so the returned stack carries
        // the texture.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    //#########################
    // -- GETTERS --/
    //#########################

    public Moderation getModeration() {
        return moderation;
    }

    public Integer getAmountPlayerDisplayed() {
        // Fixed at 45 heads per page.
        return amountPlayerDisplayed;
    }

    public Integer getPageAmount() {
        // Page count from the most recent openGUI call.
        return pageAmount;
    }

    public Integer getPage() {
        // Current one-based page number.
        return page;
    }

    public String getPlayersFilterType() {
        // One of "online", "offline" or "banned".
        return playersFilterType;
    }

    public Player getPlayer() {
        // The player this menu is shown to.
        return player;
    }
}
