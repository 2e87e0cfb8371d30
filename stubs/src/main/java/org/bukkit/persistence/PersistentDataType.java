// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
// IF's UUIDTagType implements it; the stand-in container keeps the values themselves.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
}
