// Stand-in for the host (a Spigot server): the server with its console; it loads and runs plugins. The versioned servers extend it.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.server.Entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.block.CraftBeacon;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.block.CraftBlockState;
import org.bukkit.craftbukkit.block.CraftChest;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.craftbukkit.scheduler.CraftScheduler;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * Simulates a server with one world and one player, Steve, driven by console lines. loadPlugin
 * reads plugin.yml, records the plugin's commands and permission defaults, then enables it. run
 * handles built-in world, item and tick lines itself and hands the rest to dispatch, which finds
 * the plugin command. Tick lines advance the scheduler, and stop disables each loaded plugin once.
 */
public class CraftServer implements Server {

    private final File folder;
    private final PrintStream out;
    private final Logger logger;
    private final CraftWorld world = new CraftWorld(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimplePluginManager pluginManager = new SimplePluginManager(scheduler::cancelTasks);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CraftEntity player;
    private CraftEntity summoned;
    private boolean stopped;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public boolean hasPermission(String name) {
            // Grants every permission, even one defaulting to false, which Bukkit's console is
            // refused.
            return true;
        }
    };

    /** A server in the given folder, writing its output to out; Steve is online from the start. */
    public CraftServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.logger = createLogger("Server");
        Bukkit.setServer(this);
        player = spawn(EntityType.PLAYER, new Location(world, 0.5, 64, 0.5), "Steve");
    }

    /** The server of the given version, or this neutral one for a version the stand-in does not hold. */
    public static CraftServer create(String version, File folder, PrintStream out) throws ReflectiveOperationException {
        try {
            Class<?> versioned = Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer");
            return (CraftServer) versioned.getConstructor(File.class, PrintStream.class).newInstance(folder, out);
        } catch (ClassNotFoundException e) {
            return new CraftServer(folder, out);
        }
    }

    /** The versioned servers create their own version's entities. */
    protected CraftEntity createEntity(EntityType type) {
        return createEntity(type, new Entity(type), CraftPlayer::new, CraftEntity::new, CraftEntity::new);
    }

    /** A player, an animal (the pig) or a plain entity around the handle. */
    protected final <H extends Entity> CraftEntity createEntity(EntityType type, H handle, BiFunction<CraftServer, H, CraftEntity> player,
            BiFunction<CraftServer, H, CraftEntity> animal, BiFunction<CraftServer, H, CraftEntity> plain) {
        BiFunction<CraftServer, H, CraftEntity> create = switch (type) {
            case PLAYER -> player;
            case PIG -> animal;
            default -> plain;
        };
        return create.apply(this, handle);
    }

    /** The versioned servers give a spawner its own version's state. */
    protected BlockState createSpawnerState(CraftBlock block, String mob) {
        return new CraftBlockState(block);
    }

    public BlockState createState(CraftBlock block) {
        switch (block.getType()) {
            case CHEST:
                return new CraftChest(block);
            case BEACON:
                return new CraftBeacon(block);
            case SPAWNER:
                return createSpawnerState(block, block.getStateValues().getOrDefault("entity", "pig"));
            default:
                return new CraftBlockState(block);
        }
    }

    public CraftEntity spawn(EntityType type, Location location, String name) {
        CraftEntity entity = createEntity(type);
        entity.teleport(location);
        entity.setCustomName(name);
        world.getEntities().add(entity);
        return entity;
    }

    /** Loads a plugin jar (or class folder) by its plugin.yml and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, CraftServer.class.getClassLoader());
        Map<String, Object> description = FileConfiguration.read(loader.findResource("plugin.yml").openStream());
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins" + File.separator + name), loader, createLogger(name));
        // Permission, usage and aliases entries are not read, so aliases never dispatch and no
        // permission is tested before the executor, unlike Bukkit.
        for (String command : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            // A later plugin's same-named command replaces the earlier one, while Bukkit keeps the
            // first and reaches the other through its plugin-name prefix.
            commands.put(command.toLowerCase(), new PluginCommand(plugin));
        }
        ((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of()))
                .forEach((permission, values) -> permissionDefaults.put(permission, String.valueOf(values.get("default"))));
        plugins.add(plugin);
        plugin.setEnabled(true);
        return plugin;
    }

    /** A permission's default from plugin.yml: true, false, op or not op; op when none is given. */
    public boolean hasPermission(String permission, boolean op) {
        // Only these exact words count, so spellings such as notop or !op fall to op here, while
        // Bukkit reads them as not op.
        switch (permissionDefaults.getOrDefault(permission, "op")) {
            case "true":
                return true;
            case "false":
                return false;
            case "not op":
                return !op;
            default:
                return op;
        }
    }

    /** Runs one console line: a stand-in command, /command as Steve, or a plugin command as the console. */
    public void run(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            switch (args[0]) {
                case "":
                    break;
                case "op":
                case "deop":
                    player.setOp(args[0].equals("op"));
                    break;
                case "tp":
                    player.teleport(new Location(world, number(args[1]), number(args[2]), number(args[3]), (float) number(args[4]), (float) number(args[5])));
                    break;
                case "velocity":
                    (player.isInsideVehicle() ? player.getVehicle() : player).setVelocity(new Vector(number(args[1]), number(args[2]), number(args[3])));
                    break;
                case "setblock":
                    world.setBlock(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]), args[4]);
                    break;
                case "replaceitem":
                    BlockState chest = world.getBlockAt(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4])).getState();
                    ((Chest) chest).getBlockInventory().setItem(Integer.parseInt(args[5].replace("container.", "")), new ItemStack(material(args[6]), count(args, 7)));
                    break;
                case "summon":
                    String name = (args.length > 5) ? String.join(" ", Arrays.copyOfRange(args, 5, args.length)) : null;
                    summoned = spawn(EntityType.valueOf(args[1].toUpperCase()), new Location(world, number(args[2]), number(args[3]), number(args[4])), name);
                    break;
                case "ride":
                    summoned.addPassenger(player);
                    break;
                case "give":
                    player.getInventory().setItemInMainHand(new ItemStack(material(args[1]), count(args, 2), (short) ((args.length > 3) ? Integer.parseInt(args[3]) : 0)));
                    break;
                case "enchant":
                    Enchantment enchantment = Enchantment.getByName(args[1].toUpperCase());
                    if (enchantment == null) {
                        throw new IllegalArgumentException("Unknown enchantment " + args[1]);
                    }
                    player.getInventory().getItemInMainHand().addUnsafeEnchantment(enchantment, Integer.parseInt(args[2]));
                    break;
                case "rename":
                    player.getInventory().getItemInMainHand().getItemMeta().setDisplayName(line.trim().substring("rename".length()).trim());
                    break;
                case "tick":
                    for (int tick = count(args, 1); tick > 0; tick--) {
                        scheduler.tick();
                    }
                    break;
                case "stop":
                    stop();
                    break;
                default:
                    dispatch(line.trim().startsWith("/") ? (Player) player : console, line.trim().replaceFirst("^/", ""));
            }
        } catch (RuntimeException e) {
            logger.severe("Could not run '" + line.trim() + "': " + e);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // A disabled plugin's command answers as unknown here, while Bukkit keeps it registered
        // and throws a CommandException instead.
        if (command == null || !command.getPlugin().isEnabled()) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }

    private static int count(String[] args, int index) {
        return (args.length > index) ? Integer.parseInt(args[index]) : 1;
    }

    private static Material material(String name) {
        return Material.valueOf(name.toUpperCase());
    }

    /** Disables the plugins. */
    public void stop() {
        if (!stopped) {
            stopped = true;
            plugins.forEach(pluginManager::disablePlugin);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void print(String text) {
        out.println(text);
    }

    /** Log records print as [LEVEL] [Name] text. */
    public Logger createLogger(String name) {
        Logger created = new Logger(name, null) {
        };
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
                out.flush();
            }

            @Override
            public void close() {
            }
        });
        return created;
    }

    public CraftWorld getWorld() {
        return world;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // Always lists Steve alone, even after stop, unlike Bukkit's list of connected players.
        return List.of((Player) player);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
