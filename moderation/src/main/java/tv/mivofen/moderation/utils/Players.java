/*
 * Static helpers that fetch the server's offline, online and name-banned players, and cut a list
 * into fixed-size pages for display.
 */
package tv.mivofen.moderation.utils;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Players {
    public static Collection<OfflinePlayer> allOffline() {
        // Copies the array into an immutable list, a fixed snapshot.
        return ImmutableList.copyOf(Bukkit.getOfflinePlayers());
    }
    public static Collection<Player> allOnline() {
        return Collections.unmodifiableCollection(Bukkit.getOnlinePlayers());
    }
    public static Collection<BanEntry> allBanned() {
        return Bukkit.getBanList(BanList.Type.NAME).getBanEntries();
    }
    // Pages are numbered from 1; a page past the end yields an empty list.
    public static <T> List<T> getPage(List<T> sourceList, final int page, final int pageSize)
    {
        if (pageSize <= 0 || page <= 0)
        {
            throw new IllegalArgumentException("invalid page size: " + pageSize);
        }
        // Page 3 of size 10 starts at index 20; for a 25-element list, the min below ends that
        // page at index 25.
        int fromIndex = (page - 1) * pageSize;
        if (sourceList == null || sourceList.size() <= fromIndex)
        {
            return Collections.emptyList();
        }
        // The page is a subList view backed by sourceList, not a copy.
        return sourceList.subList(fromIndex, Math.min(fromIndex + pageSize, sourceList.size()));
    }
}
