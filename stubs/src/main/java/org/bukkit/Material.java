// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit;

public enum Material {
    AIR, BARRIER, BLACK_STAINED_GLASS_PANE, CAMPFIRE, LIME_STAINED_GLASS_PANE, OAK_DOOR, PLAYER_HEAD, SPYGLASS
}
