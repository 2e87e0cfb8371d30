// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    boolean isBanned();

    Player getPlayer();
}
