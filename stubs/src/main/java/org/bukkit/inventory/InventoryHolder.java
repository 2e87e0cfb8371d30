// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
