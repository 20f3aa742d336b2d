// Stand-in for the Bukkit server (stubs/): a plain host that loads and enables a plug-in and plays its players.
// It is not the game's server: nothing moves, burns or fights unless a driver call below says so.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Holds one world, scheduler, plug-in manager and player list; each driver method builds an event,
 * passes it to the plug-ins' listeners through the plug-in manager and returns it, and only damage
 * goes on to lower health and possibly run a death.
 */
public class CraftServer implements Server {
    private final File folder;
    private final World world = new World();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    private CraftServer(File folder) {
        this.folder = folder;
    }

    /** Driver: starts a server on the folder, which holds plugins/<name>/ for each plug-in's data. */
    public static CraftServer start(File folder) {
        CraftServer server = new CraftServer(folder);
        Bukkit.setServer(server);
        return server;
    }

    public World getWorld() {
        return world;
    }

    /** Driver: loads the plug-in whose plugin.yml the class loader holds (main class, commands) and enables it. */
    public JavaPlugin enablePlugin(ClassLoader loader) throws ReflectiveOperationException {
        YamlConfiguration description = new YamlConfiguration();
        InputStream in = loader.getResourceAsStream("plugin.yml");
        if (in == null) {
            throw new IllegalArgumentException("No plugin.yml found");
        }
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            description.loadFromString(scanner.useDelimiter("\\A").next());
        }
        String name = description.getString("name");
        Map<String, PluginCommand> declared = new HashMap<>();
        ConfigurationSection section = description.getConfigurationSection("commands");
        if (section != null) {
            for (String label : section.getKeys(false)) {
                declared.put(label.toLowerCase(), new PluginCommand(label));
            }
        }
        commands.putAll(declared);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins" + File.separator + name), declared);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Driver: a player of that name joins, standing at 0, 64, 0. */
    public Player join(String name) {
        Player player = world.addEntity(new Player(name, new Location(world, 0, 64, 0)));
        players.add(player);
        return player;
    }

    /** Driver: puts the item in the player's hand and uses it (PlayerInteractEvent). */
    public PlayerInteractEvent rightClick(Player player, ItemStack item, Action action) {
        player.getInventory().setItemInMainHand(item);
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand());
        pluginManager.callEvent(event);
        return event;
    }

    /** Driver: puts the item in the player's hand and places it (BlockPlaceEvent). */
    public BlockPlaceEvent place(Player player, ItemStack item) {
        player.getInventory().setItemInMainHand(item);
        BlockPlaceEvent event = new BlockPlaceEvent(player, player.getInventory().getItemInMainHand());
        pluginManager.callEvent(event);
        return event;
    }

    /** Driver: the player clicks a raw slot of their open view (InventoryClickEvent). */
    public InventoryClickEvent click(Player player, int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot);
        pluginManager.callEvent(event);
        return event;
    }

    /** Driver: the player types the command line (without its '/'). */
    public boolean command(Player player, String commandLine) {
        return dispatchCommand(player, commandLine);
    }

    /** Driver: advances the server by that many ticks. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    /** Driver: the damager hits the victim; a living victim that reaches 0 health dies. */
    public EntityDamageEvent damage(Entity victim, Entity damager, double amount) {
        return hurt(new EntityDamageByEntityEvent(damager, victim, DamageCause.ENTITY_ATTACK, amount));
    }

    /** Driver: the victim is hurt by the cause; a living victim that reaches 0 health dies. */
    public EntityDamageEvent damage(Entity victim, DamageCause cause, double amount) {
        return hurt(new EntityDamageEvent(victim, cause, amount));
    }

    /** Driver: disables the plug-ins, drops their listeners and tasks. */
    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
        HandlerList.unregisterAll();
        scheduler.cancelAllTasks();
    }

    private EntityDamageEvent hurt(EntityDamageEvent event) {
        pluginManager.callEvent(event);
        // Unlike the game, a hit changes nothing but health: there is no knockback, armour or
        // invulnerability time, and a victim that is not living is untouched.
        if (!event.isCancelled() && event.getEntity() instanceof LivingEntity) {
            LivingEntity victim = (LivingEntity) event.getEntity();
            victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
            if (victim.getHealth() == 0) {
                die(victim);
            }
        }
        return event;
    }

    private void die(LivingEntity victim) {
        List<ItemStack> drops = new ArrayList<>();
        if (victim instanceof Player) {
            PlayerInventory inventory = ((Player) victim).getInventory();
            for (ItemStack item : inventory.getContents()) {
                if (item != null) {
                    drops.add(item);
                }
            }
            inventory.clear();
        }
        // The death event starts with 0 experience and, for anything but a player, no drops, where
        // the game gives mobs loot and experience; a dead player stays in the world at 0 health
        // with no respawn.
        EntityDeathEvent event = new EntityDeathEvent(victim, drops, 0);
        pluginManager.callEvent(event);
        for (ItemStack drop : drops) {
            world.dropItem(victim.getLocation(), drop);
        }
        if (event.getDroppedExp() > 0) {
            ExperienceOrb orb = (ExperienceOrb) world.spawnEntity(victim.getLocation(), EntityType.EXPERIENCE_ORB);
            orb.setExperience(event.getDroppedExp());
        }
        if (!(victim instanceof Player)) {
            victim.remove();
        }
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public Player getPlayer(UUID id) {
        for (Player player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9");
        }
        return new Inventory(owner, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, "Chest");
    }

    @Override
    public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        return new BossBar(title, color, style, flags);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Runs "tellraw <player> <json>", which hands the JSON to that player, or a plug-in's command. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Only tellraw, without target selectors, and the commands declared in loaded plugin.yml
        // files are known here; any other line returns false, where the game server also runs its
        // vanilla commands.
        if (words[0].equalsIgnoreCase("tellraw") && words.length > 2) {
            for (Player player : players) {
                if (player.getName().equalsIgnoreCase(words[1])) {
                    player.receiveRawMessage(commandLine.substring(commandLine.indexOf(' ', 8) + 1));
                    return true;
                }
            }
            return false;
        }
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
