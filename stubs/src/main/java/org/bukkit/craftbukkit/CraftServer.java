// Stand-in server (no registry here serves one): it loads the plugin jars in plugins/, enables them
// and takes console lines from standard input; see the README for the lines it knows.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftServer implements Server, PluginManager, BukkitScheduler, BanList {
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, BanEntry> bans = new LinkedHashMap<>();
    final List<CraftPlayer> online = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private record Handler(Class<?> type, EventHandler handler, Method method, Listener listener) {
    }

    public CraftServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        System.out.println("Done. Type a line, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
            server.line(line == null ? "stop" : line);
        } while (line != null && !line.trim().equals("stop"));
        System.exit(0);
    }

    /** Loads and enables the plugin in a jar, or in a folder of classes. */
    public JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()), loader);
        plugins.add(plugin);
        System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.setEnabled(true);
        return plugin;
    }

    /** Carries out one console line, then the tasks that it scheduled. */
    public void line(String line) {
        String[] words = line.trim().split(" +");
        CraftPlayer player = words.length > 1 ? players.get(words[1].toLowerCase(Locale.ROOT)) : null;
        if (Set.of("quit", "click", "look").contains(words[0]) && (player == null || !player.isOnline())) {
            System.out.println((words.length > 1 ? words[1] : "nobody") + " is not online");
            return;
        }
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> join(words[1], Arrays.copyOfRange(words, 2, words.length));
            case "quit" -> leave(player, null);
            case "click" -> callEvent(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER,
                    Integer.parseInt(words[2]), ClickType.LEFT, InventoryAction.PICKUP_ALL));
            case "look" -> player.look();
            case "bans" -> System.out.println("Banned: " + String.join(", ", bans.values().stream().map(BanEntry::getTarget).toList()));
            case "stop" -> {
                // Disables in load order, and the plugins' event handlers stay registered; a real
                // server disables in reverse order and unregisters each plugin's handlers.
                for (JavaPlugin plugin : plugins) {
                    System.out.println("Disabling " + plugin.getName());
                    plugin.setEnabled(false);
                    callEvent(new PluginDisableEvent(plugin));
                }
            }
            default -> {
                CraftPlayer sender = players.get(words[0].toLowerCase(Locale.ROOT));
                if (words.length > 1 && words[1].startsWith("/") && sender != null && sender.isOnline()) {
                    dispatch(sender, line.substring(line.indexOf('/') + 1));
                } else {
                    dispatch(console, line);
                }
            }
        }
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }

    private void join(String name, String[] permissions) {
        if (isBanned(name)) {
            System.out.println(name + " was refused: You are banned from this server!");
            return;
        }
        CraftPlayer player = players.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new CraftPlayer(this, name));
        if (player.isOnline()) {
            System.out.println(name + " is already online");
            return;
        }
        player.permissions = Set.of(permissions);
        // Fires no login or join event, unlike a real server.
        online.add(player);
        System.out.println(name + " joined");
    }

    void leave(CraftPlayer player, String reason) {
        player.closeInventory();
        // Fires no quit event, unlike a real server.
        online.remove(player);
        System.out.println(player.getName() + " left" + (reason == null ? "" : ": " + reason));
    }

    private void dispatch(CommandSender sender, String commandLine) {
        try {
            if (!commandMap.dispatch(sender, commandLine)) {
                sender.sendMessage("Unknown command. Type \"/help\" for help.");
            }
        } catch (RuntimeException | LinkageError e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace(System.out);
        }
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods declared on the listener's own class are scanned, so inherited public
        // handlers are missed, unlike Bukkit; the plugin argument is not kept.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(method.getParameterTypes()[0], handler, method, listener));
            }
        }
        handlers.sort(Comparator.comparing(registered -> registered.handler().priority()));
    }

    /** Hands the event to each handler of its type, lowest priority first. */
    @Override
    public void callEvent(Event event) {
        for (Handler registered : new ArrayList<>(handlers)) {
            boolean skip = registered.handler().ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled();
            if (registered.type().isInstance(event) && !skip) {
                try {
                    registered.method().invoke(registered.listener(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + registered.listener().getClass().getName());
                    (e.getCause() == null ? e : e.getCause()).printStackTrace(System.out);
                }
            }
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // Runs after the current console line rather than on the next tick, never checks that the
        // plugin is enabled, and returns null where a real scheduler returns the task.
        tasks.add(task);
        return null;
    }

    @Override
    public BanEntry addBan(String target, String reason, Date expires, String source) {
        // Keeps only the target; reason, expiry and source are dropped, so the entry answers
        // nothing else.
        BanEntry entry = () -> target;
        bans.put(target.toLowerCase(Locale.ROOT), entry);
        return entry;
    }

    @Override
    public Set<BanEntry> getBanEntries() {
        return new LinkedHashSet<>(bans.values());
    }

    @Override
    public boolean isBanned(String target) {
        return bans.containsKey(target.toLowerCase(Locale.ROOT));
    }

    @Override
    public void pardon(String target) {
        bans.remove(target.toLowerCase(Locale.ROOT));
    }

    @Override
    public String getName() {
        return "Stand-in";
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: 1.19.2)";
    }

    @Override
    public String getBukkitVersion() {
        return "1.19.2-R0.1-SNAPSHOT";
    }

    @Override
    public boolean getOnlineMode() {
        // Always offline mode here; a real server reads this from its settings.
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(online);
    }

    @Override
    public OfflinePlayer[] getOfflinePlayers() {
        // Only players who joined during this run; a real server also lists those in its saved
        // player data.
        return players.values().toArray(new OfflinePlayer[0]);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        CraftPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        return player == null ? new CraftPlayer(this, name) : player;
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // No size check here; a real server refuses a size that is not a multiple of 9 from 9 to
        // 54.
        return new CraftInventory(owner, size, title);
    }
}
