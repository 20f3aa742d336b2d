// Example for the Bukkit stand-in (stubs/): plays the host for the built plug-in jar and one player.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Enables the jar's plug-in in a fresh temporary folder, right-clicks a chest named Kits, clicks
 * the first slot whose lore reads "Click to select", prints what the player sees and is sent, then
 * runs "lbw kits" and stops.
 */
public class Example {

    /** args[0]: the plug-in's jar. */
    public static void main(String[] args) throws Exception {
        File folder = Files.createTempDirectory("alvobex-example").toFile();
        CraftServer server = CraftServer.start(folder);
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                Example.class.getClassLoader());
        server.enablePlugin(loader);
        System.out.println("Enabled the plug-in on " + folder);

        Player player = server.join("Steve");
        ItemStack chest = new ItemStack(Material.CHEST);
        ItemMeta meta = chest.getItemMeta();
        meta.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "Kits" + ChatColor.GRAY + " (Right Click)");
        chest.setItemMeta(meta);
        server.rightClick(player, chest, Action.RIGHT_CLICK_AIR);
        print(player);

        int slot = 0;
        while (!String.valueOf(player.getOpenInventory().getItem(slot).getItemMeta().getLore()).contains("Click to select")) {
            slot++;
        }
        server.click(player, slot);
        System.out.println("Steve clicks the first kit he may select, in slot " + slot + ". He is sent:");
        for (String message : player.getMessages()) {
            System.out.println("  chat: " + ChatColor.stripColor(message));
        }
        for (String json : player.getRawMessages()) {
            System.out.println("  tellraw: " + json);
        }

        server.command(player, "lbw kits");
        print(player);
        server.stop();
        loader.close();
    }

    private static void print(Player player) {
        Inventory inv = player.getOpenInventory().getTopInventory();
        System.out.println("Steve sees \"" + ChatColor.stripColor(inv.getTitle()) + "\":");
        for (int slot = 0; slot < inv.getSize(); slot++) {
            ItemStack item = inv.getItem(slot);
            if (item != null && item.getType() != Material.STAINED_GLASS_PANE) {
                String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
                System.out.println("  slot " + slot + ": " + item.getType() + " \"" + name + "\" "
                        + ChatColor.stripColor(String.valueOf(item.getItemMeta().getLore())));
            }
        }
    }
}
