/*
 * Writes a credit banner to the given plugin's own logger, framed by two dashed lines. It uses
 * only what the plugin description declares, plus the server's name and Bukkit version when
 * verbose is set.
 */
package tv.mivofen.moderation.utils;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Mivofen {
    // The credit header logged when a plugin starts; verbose adds where it runs.
    public static void displayCredit(JavaPlugin plugin, boolean verbose) {
        PluginDescriptionFile description = plugin.getDescription();
        Logger logger = plugin.getLogger();
        logger.info("----------------------------------------");
        // Authors are joined with commas, so an empty author list leaves nothing after "by".
        logger.info(description.getName() + " v" + description.getVersion() + " by " + String.join(", ", description.getAuthors()));
        if (verbose) {
            logger.info("Main class: " + description.getMain());
            logger.info("Server: " + Bukkit.getName() + " " + Bukkit.getBukkitVersion());
        }
        logger.info("----------------------------------------");
    }
}
