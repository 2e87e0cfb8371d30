package tv.mivofen.moderation.commands;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tv.mivofen.moderation.Moderation;
import tv.mivofen.moderation.gui.PlayersView;
import tv.mivofen.moderation.manager.CustomCommandManager;
import tv.mivofen.moderation.permission.Permission;

/**
 * Registers the moderation command under the name stored at "command" in the plugin configuration
 * and opens the player list GUI for whoever runs it.
 */
public class ModerationCustomCommand extends CustomCommandManager {

    // The plugin instance
    private Moderation moderation;

    /**
     * Constructor to instantiate the ModerationCustomCommand class.
     *
     * @param moderation An instance of the plugin class.
     */
    public ModerationCustomCommand(Moderation moderation) {
        // Calling the super constructor
        super(moderation.getConfig().getString("command"),
                null,
                "GUI Moderation",
                Permission.RUN_COMMAND.getName());

        // Initializing the moderation field with the provided moderation
        this.moderation = moderation;
    }

    /**
     * Only players get a GUI. Console and other senders are ignored without any message.
     */
    @Override
    public void execute(CommandSender sender, String[] args) {

        // Checking if the command sender is a player
        if (!(sender instanceof Player)) {

            // Returning as the command sender is not a player
            return;
        }

        // The cast holds because non-players returned above.
        Player player = (Player) sender;
        // Checking if the player has the necessary permissions to run the command
        if (!player.hasPermission(Permission.RUN_COMMAND.getName())) {

            // Sending an error message to the sender about the necessary permission to run the command
            player.sendMessage(ChatColor.RED + "You need the permission " + Permission.RUN_COMMAND.getName() + " to use this command");

            // Returning as the sender does not have the necessary permissions to run the command
            return;
        }

        // A new view is built on every run, so each invocation starts from fresh state.
        new PlayersView(moderation, player);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, String[] args) {
        // No tab completion is provided for this command
        return null;
    }

    public Moderation getModeration() {
        return moderation;
    }
}
