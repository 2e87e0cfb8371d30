// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
// Only its type is reached: IF's listener declares a handler for it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class TradeSelectEvent extends InventoryInteractEvent {
    public TradeSelectEvent(InventoryView view) {
        super(view);
    }
}
