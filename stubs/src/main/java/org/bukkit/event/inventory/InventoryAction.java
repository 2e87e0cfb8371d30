// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL
}
