// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
// Only its type is reached: IF's listener declares a handler for it.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityPickupItemEvent extends Event {
}
