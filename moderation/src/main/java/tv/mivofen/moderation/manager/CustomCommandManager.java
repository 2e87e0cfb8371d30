package tv.mivofen.moderation.manager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

/**
 * A command that registers itself in the server's command map when it is built, so its name can
 * come from config.yml instead of plugin.yml.
 */
public abstract class CustomCommandManager extends Command {

    public CustomCommandManager(String name, String usage, String description, String permission) {
        super(name, description, usage, new ArrayList<>());
        setPermission(permission);

        try {
            // Bukkit has no public call for the command map; the server keeps it in this field.
            Field commandMapField = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            commandMapField.setAccessible(true);
            ((CommandMap) commandMapField.get(Bukkit.getServer())).register(name, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public abstract void execute(CommandSender sender, String[] args);

    public abstract List<String> onTabComplete(CommandSender sender, String[] args);

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        execute(sender, args);
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return onTabComplete(sender, args);
    }
}
