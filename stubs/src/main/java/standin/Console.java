// Stand-in for the Paper server: loads the plugin that plugin.yml names, then reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {
    public static PrintStream out;
    public static final Logger LOG = Logger.getLogger("server");
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final List<Listener> listeners = new ArrayList<>();
    /** Each timer task with its next tick and its period. */
    public static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    public static long now;
    public static JavaPlugin plugin;
    /** Its plugin manager registers listeners, whose @EventHandler methods get the events. */
    public static final Server SERVER = () -> (listener, plugin) -> listeners.add(listener);
    /** The players online, by name. */
    public static final Map<String, Player> players = new HashMap<>();

    static {
        LOG.setUseParentHandlers(false);
        LOG.addHandler(new Handler() {
            public void publish(LogRecord record) { out.println("[" + record.getLevel() + "] " + record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
    }

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    @SuppressWarnings("unchecked")
    public static void run(BufferedReader in, PrintStream to) throws Exception {
        out = to;
        commands.clear();
        listeners.clear();
        tasks.clear();
        players.clear();
        now = 0;
        Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                read(line, line.split(" "));
            } catch (RuntimeException e) {
                out.println("? " + e + "; README lists the console lines");
            }
        }
        plugin.onDisable();
    }

    private static void read(String line, String[] w) {
        if (w[0].equals("tick")) {
            for (int i = Integer.parseInt(w[1]); i > 0; i--) tick();
        } else if (w[0].startsWith("/") || w[1].startsWith("/")) {
            // The console types "/command ARGS", a player "NAME /command ARGS".
            int at = w[0].startsWith("/") ? 0 : 1;
            String label = w[at].substring(1);
            commands.get(label).execute(at == 0 ? new Sender("CONSOLE") : player(w[0]), label, Arrays.copyOfRange(w, at + 1, w.length));
        } else if (w[1].equals("tab")) {
            // A trailing space starts an empty argument.
            String[] typed = line.split(" ", -1);
            out.println(commands.get(w[2].substring(1)).tabComplete(player(w[0]), w[2].substring(1), Arrays.copyOfRange(typed, 3, typed.length)));
        } else if (w[1].equals("quit")) {
            // Quitting only drops the player here; unlike Paper, no quit event reaches listeners.
            players.remove(w[0]);
        } else if (w[1].matches("(right|left)click")) {
            boolean right = w[1].startsWith("right");
            Location at = new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            // A right-click is called for each hand, unless a sixth word names an item in the main
            // hand that acts on the block; a left-click is called for the main hand.
            for (EquipmentSlot hand : right && w.length < 6 ? EquipmentSlot.values() : new EquipmentSlot[] {EquipmentSlot.HAND})
                call(new PlayerInteractEvent(player(w[0]), right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, at::clone, hand));
        } else {
            throw new IllegalArgumentException("unknown line");
        }
    }

    private static Player player(String name) {
        // Any name becomes an online player when a line first names it, with no join event, unlike
        // Paper.
        return players.computeIfAbsent(name, Person::new);
    }

    private static void call(Object event) {
        // Handlers run in registration order, not by priority, and an exception ends this event's
        // dispatch, whereas Paper logs a failing handler and calls the rest.
        for (Listener listener : new ArrayList<>(listeners))
            for (Method method : listener.getClass().getMethods())
                if (listeners.contains(listener) && method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
    }

    private static void tick() {
        now++;
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet()))
            if (tasks.containsKey(task.getKey()) && task.getValue()[0] <= now) {
                task.getValue()[0] = now + task.getValue()[1];
                task.getKey().run();
            }
    }

    private static class Sender implements CommandSender {
        final String name;

        Sender(String name) { this.name = name; }
        public String getName() { return name; }
        public void sendMessage(String message) { out.println("[" + name + "] " + message); }
    }

    private static final class Person extends Sender implements Player {
        Person(String name) { super(name); }
        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
        /**
         * Every player stands at 0 64 0 in this stub, unlike Paper.
         */
        public Location getLocation() { return new Location(0, 64, 0); }
    }
}
