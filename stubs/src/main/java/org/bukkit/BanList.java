// Stand-in for the Bukkit API, which no registry here serves: only what the plugin, IF and bStats call.
package org.bukkit;

import java.util.Date;
import java.util.Set;

public interface BanList {
    enum Type {
        NAME
    }

    BanEntry addBan(String target, String reason, Date expires, String source);

    Set<BanEntry> getBanEntries();

    boolean isBanned(String target);

    void pardon(String target);
}
