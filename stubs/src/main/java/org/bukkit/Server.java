// Stand-in for a Minecraft server: loads the plugin and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public JavaPlugin plugin;
    final CommandSender console = new CommandSender("CONSOLE");
    private final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long ticks;

    private record Task(long due, Runnable run) {}

    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        ((Map<?, ?>) yml.get("commands")).keySet().forEach(name -> commands.put((String) name, new Command()));
        plugin.onEnable();
    }

    // the server is its own plugin manager and scheduler
    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Bukkit's scheduler runs a delayed task by itself as the server ticks; here it runs only when
     * tick moves the count to its due tick.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) { tasks.add(new Task(ticks + delay, task)); }

    public void tick(long count) {
        ticks += count;
        List<Task> due = tasks.stream().filter(task -> task.due <= ticks).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.run.run());
    }

    /**
     * Only the commands in plugin.yml and a console attribute base set line work here; Bukkit also
     * runs the game's built-in commands.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command != null) {
            return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        Player target = players.get(words.length == 6 ? words[1] : "");
        if (sender == console && target != null && commandLine.matches("attribute \\S+ \\S+ base set \\S+")) {
            target.attributes.put(words[2], Double.parseDouble(words[5]));
            return true;
        }
        sender.sendMessage("Unknown command");
        return false;
    }

    // calls each @EventHandler that fits; true when cancelled
    private boolean call(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listener and reflection order; Bukkit orders them by
                // EventHandler priority, which this stub lacks.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception is rethrown here, while Bukkit logs it and goes
                        // on.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return event.isCancelled();
    }

    public Player join(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    // a raw slot of the open menu, or of the player's own inventory
    public boolean click(Player player, int slot) {
        return call(new InventoryClickEvent(player, Objects.requireNonNullElse(player.openInventory, player.getInventory()), slot));
    }

    public void use(Player player, int slot, Action action) {
        call(new PlayerInteractEvent(player, action, player.getInventory().getItem(slot)));
    }

    public boolean drop(Player player, int slot) {
        ItemStack stack = player.getInventory().getItem(slot);
        player.getInventory().setItem(slot, null);
        boolean cancelled = call(new PlayerDropItemEvent(player, stack));
        if (cancelled) player.getInventory().setItem(slot, stack);
        return cancelled;
    }

    // death clears the inventory, effects and flight
    public void respawn(Player player) {
        Arrays.fill(player.getInventory().getContents(), null);
        player.effects.clear();
        player.allowFlight = player.flying = false;
        call(new PlayerRespawnEvent(player));
    }

    private static void show(Player player) {
        System.out.println(player.getName() + ": allow flight " + player.allowFlight + ", flying " + player.flying
                + ", effects " + player.effects.values() + ", attributes " + player.attributes);
        for (Inventory inventory : new Inventory[] {player.getInventory(), player.openInventory}) {
            for (int i = 0; inventory != null && i < inventory.getSize(); i++) {
                if (inventory.getItem(i) != null) System.out.println("  " + inventory.getTitle() + " [" + i + "] " + inventory.getItem(i));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            System.out.println("> " + line);
            String[] words = line.trim().split(" +");
            Player player = server.players.get(words.length > 1 ? words[1] : "");
            try {
                int slot = words[0].matches("click|use|drop") ? Integer.parseInt(words[2]) : 0;
                switch (words[0]) {
                    case "join" -> server.join(words[1]);
                    case "click" -> System.out.println("cancelled: " + server.click(player, slot));
                    case "use" -> server.use(player, slot, Action.valueOf(words.length > 3 ? words[3] : "RIGHT_CLICK_AIR"));
                    case "drop" -> System.out.println("cancelled: " + server.drop(player, slot));
                    case "respawn" -> server.respawn(player);
                    case "tick" -> server.tick(Long.parseLong(words[1]));
                    case "show" -> show(player);
                    default -> server.dispatchCommand(line.startsWith("/") ? server.console : server.players.get(words[0]),
                            line.substring(line.indexOf('/') + 1));
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
