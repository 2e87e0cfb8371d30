/*
 * Drives the plugin end to end. Each test types console lines through run (a player joining with
 * permissions, a player sending /moderation, a slot click) and checks the printed text. A shown
 * view is printed as its title, then one line per filled slot. The plugin, its config files, known
 * players and the ban list last for the whole class, so each test uses its own name prefix and
 * everyoneLeaves empties the server after each test.
 */
package tv.mivofen.moderation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tv.mivofen.moderation.StandIn.PLUGIN;
import static tv.mivofen.moderation.StandIn.run;
import static tv.mivofen.moderation.StandIn.slotOf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import tv.mivofen.moderation.commands.ModerationCustomCommand;
import tv.mivofen.moderation.lang.LangList;
import tv.mivofen.moderation.lang.LangManager;

/** The plugin as a server owner uses it: players join, type the command and click slots. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ModerationTest {

    /**
     * Only players go offline here, while bans and players already known stay for later tests. The
     * loop walks a copy because each quit takes a player out of the online set.
     */
    @AfterEach
    void everyoneLeaves() {
        for (Player player : List.copyOf(Bukkit.getOnlinePlayers())) {
            run("quit " + player.getName());
        }
    }

    /**
     * Enabling happened once, when StandIn was first loaded, and ENABLED holds what was printed
     * then. The bStats folder beside the data folder exists only if the metrics branch of onEnable
     * ran.
     */
    @Test
    void enableWritesItsFilesPrintsTheCreditRegistersTheCommandAndStartsMetrics() {
        for (String name : List.of("config.yml", "lang_en.yml", "lang_fr.yml")) {
            assertTrue(new File(PLUGIN.getDataFolder(), name).isFile(), name);
        }
        assertTrue(StandIn.ENABLED.contains("[Moderation] Moderation v1.0.0 by Mivofen"), StandIn.ENABLED);
        assertInstanceOf(ModerationCustomCommand.class, StandIn.SERVER.getCommandMap().getCommand("moderation"));
        assertTrue(new File(PLUGIN.getDataFolder().getParentFile(), "bStats/config.yml").isFile());
    }

    /**
     * Each change edits the saved config.yml and reloads it before a new LangManager reads the
     * lang key. The finally block restores the original text so later tests see English.
     */
    @Test
    void langPicksItsFileAndAnUnknownOneIsReportedAndFallsBackToEnglish() throws IOException {
        Path config = new File(PLUGIN.getDataFolder(), "config.yml").toPath();
        String english = Files.readString(config);
        try {
            Files.writeString(config, english.replace("lang: en", "lang: fr"));
            PLUGIN.reloadConfig();
            assertEquals("Joueurs en ligne", new LangManager(PLUGIN).getMessage(LangList.ONLINE_PLAYERS));

            Files.writeString(config, english.replace("lang: en", "lang: de"));
            PLUGIN.reloadConfig();
            // The one-slot array lets the lambda hand the manager out, since a lambda cannot
            // assign a local variable.
            LangManager[] unknown = new LangManager[1];
            assertEquals("Language file defined in your config.yml doesn't exist.\n", StandIn.capture(() -> unknown[0] = new LangManager(PLUGIN)));
            assertEquals("Online players", unknown[0].getMessage(LangList.ONLINE_PLAYERS));
        } finally {
            Files.writeString(config, english);
            PLUGIN.reloadConfig();
        }
    }

    /**
     * Slots 0 to 8 form the list's top bar and heads start at slot 9 in join order, so Cmd1 is at
     * 9 and Cmd2 at 10. From the console the command prints nothing.
     */
    @Test
    void theCommandShowsOnlinePlayersToAPlayerWithTheRunPermissionOnly() {
        String out = run("join Cmd1 moderation.run", "join Cmd2", "Cmd1 /moderation");
        assertTrue(out.contains("Cmd1 sees: Online players (1/1)\n  0: PLAYER_HEAD \"Previous page\"\n"), out);
        assertTrue(out.contains("  6: SPYGLASS \"Search player\"\n  7: BLACK_STAINED_GLASS_PANE \"§c\"\n  8: PLAYER_HEAD \"Next page\"\n"
                + "  9: PLAYER_HEAD \"Cmd1\"\n  10: PLAYER_HEAD \"Cmd2\"\n"), out);

        assertEquals("[to Cmd2] §cYou need the permission moderation.run to use this command\n", run("Cmd2 /moderation"));
        assertEquals("", run("moderation"));
        Command command = StandIn.SERVER.getCommandMap().getCommand("moderation");
        List<String> completions = command.tabComplete(Bukkit.getOnlinePlayers().iterator().next(), "moderation", new String[] {""});
        assertTrue(completions == null || completions.isEmpty());
    }

    /**
     * Filter3 is banned without ever joining, and Filter2 is known only from joining and quitting.
     * Slots 2, 3 and 4 pick the online, all and banned lists, and a slot above 8 means the name is
     * among the heads.
     */
    @Test
    void theFiltersListOnlineAllAndBannedPlayers() {
        Bukkit.getBanList(BanList.Type.NAME).addBan("Filter3", "", null, null);
        run("join Filter1 *", "join Filter2", "quit Filter2", "Filter1 /moderation");

        String all = run("click Filter1 3");
        assertTrue(all.startsWith("Filter1 sees: All players (1/1)") && slotOf(all, "Filter2") > 8, all);
        String banned = run("click Filter1 4");
        assertTrue(banned.startsWith("Filter1 sees: Banned players (1/1)") && slotOf(banned, "Filter3") > 8, banned);
        assertEquals(-1, slotOf(banned, "Filter2"));
        String online = run("click Filter1 2");
        assertTrue(online.startsWith("Filter1 sees: Online players (1/1)") && slotOf(online, "Filter1") == 9, online);
        assertEquals(-1, slotOf(online, "Filter2"));
    }

    /**
     * With 46 players there are two pages, because slots 9 to 53 hold 54 - 9 = 45 heads. Page44
     * ends page 1 at slot 53 and Page45 starts page 2 at slot 9. Slot 0 on the first page and slot
     * 8 on the last print nothing.
     */
    @Test
    @Order(Integer.MAX_VALUE - 1) // its 46 players stay known, so it runs after those that list all players
    void pagesHold45HeadsAndTheArrowsStopAtTheEnds() {
        List<String> joins = new ArrayList<>();
        for (int i = 0; i < 46; i++) {
            joins.add("join Page" + i + " *");
        }
        run(joins.toArray(new String[0]));

        String first = run("Page0 /moderation");
        assertTrue(first.startsWith("Page0 sees: Online players (1/2)") && slotOf(first, "Page44") == 53, first);
        assertEquals("", run("click Page0 0"));
        String second = run("click Page0 8");
        assertTrue(second.startsWith("Page0 sees: Online players (2/2)") && slotOf(second, "Page45") == 9, second);
        assertEquals("", run("click Page0 8"));
        assertTrue(run("click Page0 0").startsWith("Page0 sees: Online players (1/2)"));
    }

    /**
     * Head2 is the second head, at slot 10. Its menu's navigation pane starts on row 1, so the
     * head is at 9, kick at 10 and ban at 11.
     */
    @Test
    void aHeadOpensThatPlayersMenu() {
        run("join Head1 *", "join Head2", "Head1 /moderation");
        String menu = run("click Head1 10");
        assertTrue(menu.startsWith("Head1 sees: Head2\n  0: BARRIER \"Back\"\n"), menu);
        assertTrue(menu.contains("  9: PLAYER_HEAD \"Head2\"\n  10: OAK_DOOR \"Kick\"\n  11: CAMPFIRE \"Ban\"\n"), menu);
    }

    /**
     * The first slot-10 click opens Kick2's menu and the second presses kick. In the second half
     * Kick2 quits after the menu is drawn, so the click only reopens the list.
     */
    @Test
    void kickTakesTheTargetOfflineAndReopensTheListEvenIfTheyLeftFirst() {
        run("join Kick1 *", "join Kick2", "Kick1 /moderation", "click Kick1 10");
        String out = run("click Kick1 10");
        assertTrue(out.startsWith("Kick2 left: You were kicked from this server\n[to Kick1] Kick2 was kicked\n"
                + "Kick1 sees: Online players (1/1)"), out);
        assertFalse(Bukkit.getOfflinePlayer("Kick2").isOnline());

        run("join Kick2", "Kick1 /moderation", "click Kick1 10", "quit Kick2");
        assertTrue(run("click Kick1 10").startsWith("Kick1 sees: Online players (1/1)"));
    }

    /**
     * Ban is at 11 because an online target's menu also has kick at 10. The kick text carries the
     * red colour code that the ban path adds.
     */
    @Test
    void banAddsTheNameKicksTheTargetAndKeepsThemOut() {
        run("join Ban1 *", "join Ban2", "Ban1 /moderation", "click Ban1 10");
        String out = run("click Ban1 11");
        assertTrue(out.startsWith("Ban2 left: §cYou are banned from this server\nBan1 sees: Online players (1/1)"), out);
        assertTrue(run("bans").contains("Ban2"));
        assertEquals("Ban2 was refused: You are banned from this server!\n", run("join Ban2"));
    }

    /**
     * Unban2 is found through the banned list. While offline it has no kick button, so unban is at
     * slot 10. Afterwards the list comes back still filtered to banned players.
     */
    @Test
    void unbanPardonsTheNameAndReopensTheList() {
        Bukkit.getBanList(BanList.Type.NAME).addBan("Unban2", "", null, null);
        run("join Unban1 *", "Unban1 /moderation");
        String menu = run("click Unban1 " + slotOf(run("click Unban1 4"), "Unban2"));
        assertTrue(menu.contains("  9: PLAYER_HEAD \"Unban2\"\n  10: CAMPFIRE \"Unban\"\n"), menu);
        String out = run("click Unban1 10");
        assertTrue(out.startsWith("[to Unban1] Unban2 is no longer banned\nUnban1 sees: Banned players"), out);
        assertFalse(Bukkit.getBanList(BanList.Type.NAME).isBanned("Unban2"));
    }

    /**
     * Perm1 may open the list and unban but not kick or ban, and Perm4 may only open the list.
     * Each refusal names its own node and leaves the target as it was.
     */
    @Test
    void kickBanAndUnbanEachCheckTheirOwnPermissionWhenClicked() {
        Bukkit.getBanList(BanList.Type.NAME).addBan("Perm3", "", null, null);
        run("join Perm1 moderation.run moderation.unban", "join Perm2", "Perm1 /moderation", "click Perm1 10");
        assertEquals("[to Perm1] §cYou need the permission (moderation.kick) to use this command\n", run("click Perm1 10"));
        assertEquals("[to Perm1] §cYou need the permission (moderation.ban) to use this command\n", run("click Perm1 11"));
        assertTrue(Bukkit.getOfflinePlayer("Perm2").isOnline() && !Bukkit.getOfflinePlayer("Perm2").isBanned());

        run("join Perm4 moderation.run", "Perm4 /moderation");
        run("click Perm4 " + slotOf(run("click Perm4 4"), "Perm3"));
        assertEquals("[to Perm4] §cYou need the permission (moderation.unban) to use this command\n", run("click Perm4 10"));
        assertTrue(Bukkit.getOfflinePlayer("Perm3").isBanned());
    }

    /**
     * Back1 is the only online player, so its own head is at slot 9. Slot 6 of the list opens the
     * search view with an empty query, and slot 4 there returns to the list.
     */
    @Test
    void backButtonsReturnToTheList() {
        run("join Back1 *", "Back1 /moderation", "click Back1 9");
        assertTrue(run("click Back1 0").startsWith("Back1 sees: Online players (1/1)"));
        assertTrue(run("click Back1 6").startsWith("Back1 sees: Search : \n"));
        assertTrue(run("click Back1 4").startsWith("Back1 sees: Online players (1/1)"));
    }

    /**
     * Each click reprints the view, so only the text after the last "sees:" is checked. SE matches
     * Search1 and search2 alike, so case is ignored. Slot 6 deletes a character and slot 7 clears
     * the query.
     */
    @Test
    void searchTypesOnBothKeyboardsAndOpensAResult() {
        run("join Search1 *", "join search2", "join 57search", "join 5search", "Search1 /moderation", "click Search1 6");
        String letters = run("click Search1 45", "click Search1 31");
        letters = letters.substring(letters.lastIndexOf("Search1 sees: "));
        assertTrue(letters.startsWith("Search1 sees: Search : SE\n") && slotOf(letters, "Search1") > 8 && slotOf(letters, "search2") > 8, letters);
        assertTrue(run("click Search1 6").startsWith("Search1 sees: Search : S\n"));
        assertTrue(run("click Search1 7").startsWith("Search1 sees: Search : \n"));

        // Slot 2 switches to digits, with 5 to 9 on slots 47 to 51 and an underscore on 53. The
        // query 57 keeps 57search and drops 5search.
        String digits = run("click Search1 2", "click Search1 47", "click Search1 48", "click Search1 49", "click Search1 50", "click Search1 51");
        assertTrue(digits.contains("Search1 sees: Search : 56789\n"), digits);
        String typed = run("click Search1 7", "click Search1 47", "click Search1 49");
        typed = typed.substring(typed.lastIndexOf("Search1 sees: "));
        assertTrue(typed.startsWith("Search1 sees: Search : 57\n") && slotOf(typed, "57search") > 8, typed);
        assertEquals(-1, slotOf(typed, "5search"));
        assertTrue(run("click Search1 53").contains("Search : 57_\n"));
        assertTrue(run("click Search1 6").contains("Search : 57\n"));

        String back = run("click Search1 2");
        assertTrue(back.contains("  27: PLAYER_HEAD \"A\"\n"), back);
        assertTrue(run("click Search1 " + slotOf(back, "57search")).startsWith("Search1 sees: 57search\n"));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopDisablesThePlugin() {
        assertTrue(run("stop").startsWith("Disabling Moderation\n"));
        assertFalse(PLUGIN.isEnabled());
    }
}
