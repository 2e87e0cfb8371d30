// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    PersistentDataContainer getPersistentDataContainer();

    ItemMeta clone();
}
