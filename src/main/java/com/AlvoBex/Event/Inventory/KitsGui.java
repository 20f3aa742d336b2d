/*
 * Builds two 54-slot chest menus for managing kits and handles clicks in them. openGui lists each
 * kit's display item under the "Kits Editor" title, and clicking one looks the kit up by its
 * colour-stripped display name and calls openKit for page 1. openKit draws the "Edit Kit" menu:
 * slots 0 to 26 hold one page's items, slots 27 to 31 its five armor pieces, and the lower rows
 * hold the controls. The click handler tells the menus apart by title and reads the current page
 * and kit back from the arrow in slot 51 and the emerald in slot 49, so those two items must stay
 * where openKit puts them. Kit changes are written with kit.save(true).
 */
package com.AlvoBex.Event.Inventory;

import com.AlvoBex.Resources.ItemMaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields, so all editing state lives in the items of the open menu and in the Kit objects
 * it changes.
 */
public class KitsGui implements Listener {

    public static void openGui(Player player) {
        // The Close compass takes the last slot (53), and addItem fills kits from slot 0 onward.
        Inventory inv = Bukkit.createInventory(player, 9*6, ChatColor.GOLD + "Kits Editor");
        inv.setItem(inv.getSize()-1, ItemMaker.createItem(Material.COMPASS, 1, 0, ChatColor.RED + "Close"));
        for (Kit kit : Kit.kits) {
            ItemStack item = kit.getKitItem();
            ItemMeta itemM = item.getItemMeta();
            // Only the lore is changed for the menu; the display name is kept because the click
            // handler finds the kit by that name with colours stripped.
            itemM.setLore(Arrays.asList("", ChatColor.GREEN + "Click to edit", ChatColor.GRAY + "File: " + kit.file.getName()));
            itemM.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            item.setItemMeta(itemM);
            inv.addItem(item);
            // After the stack has been added to the menu, its lore is cleared again on the stack
            // returned by getKitItem.
            itemM.setLore(new ArrayList<>());
            item.setItemMeta(itemM);
        }
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Menus without a title are ignored before any title comparison is made.
        if (event.getInventory().getTitle() == null) return;
        if (!(event.getWhoClicked() instanceof Player)) return;
        Inventory inv = event.getInventory();
        Player player = (Player) event.getWhoClicked();
        String title = event.getInventory().getTitle();
        // Titles are matched with their colour codes included, so a menu with the same words in
        // another colour is not handled here.
        if (title.equalsIgnoreCase(ChatColor.GOLD + "Kits Editor")) {
            if (event.getCurrentItem() != null) {
                ItemStack item = event.getCurrentItem();
                if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
                    // Closing needs both the red "Close" name and the compass type, so a kit item
                    // with that name would not close the menu.
                    if (item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Close")) {
                        if (item.getType() == Material.COMPASS) {
                            player.closeInventory();
                        }
                    } else {
                        // Kit items are renamed to the blue kit name on Save Page, so the stripped
                        // name matches the kit.
                        String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
                        if (Kit.getByName(name) != null) {
                            Kit kit = Kit.getByName(name);
                            player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                            openKit(player, kit, 1);
                        }
                    }
                }
            }
            // Every click in the kit list is cancelled, whether or not it hit an item, so nothing
            // can be moved in or out.
            event.setCancelled(true);
        } else if (title.equalsIgnoreCase(ChatColor.RED + "" + ChatColor.BOLD + "Edit Kit")) {
            // In the editor only clicks on controls are cancelled; other clicks go through so the
            // player can place and remove items and armor freely.
            boolean cancel = false;
            if (event.getCurrentItem() != null) {
                // The page number and kit come from the controls openKit drew, e.g. an arrow named
                // "Current Page: 3" in slot 51 gives page 3.
                int page = getPageNumber(inv.getItem(inv.getSize()-3));
                Kit kit = getKit(inv.getItem(inv.getSize()-5));
                ItemStack item = event.getCurrentItem();
                if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
                    String name = item.getItemMeta().getDisplayName();
                    if (item.getType() == Material.COMPASS && name.equalsIgnoreCase(ChatColor.RED + "Back")) {
                        openGui(player);
                        player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                        cancel = true;
                    }
                    if (item.getType() == Material.ARROW) {
                        if (name.equalsIgnoreCase(ChatColor.GREEN + "Next Page")) {
                            // The Next Page arrow is only drawn while page is below the kit's
                            // maxLevel.
                            openKit(player, kit, page + 1);
                            player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                            cancel = true;
                        } else if (name.equalsIgnoreCase(ChatColor.GREEN + "Previous Page")) {
                            openKit(player, kit, page - 1);
                            player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                            cancel = true;
                        } else if (name.startsWith(ChatColor.GREEN + "Current Page:")) {
                            cancel = true;
                        } else if (name.equalsIgnoreCase(ChatColor.GREEN + "Create Page")) {
                            // Create Page is only drawn on the last page, so after the increment
                            // the new page number equals page + 1; e.g. maxLevel 2 on page 2
                            // becomes 3 and page 3 opens empty.
                            kit.maxLevel = kit.maxLevel + 1;
                            kit.save(true);
                            openKit(player, kit, page + 1);
                            player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                            cancel = true;
                        } else if (name.equalsIgnoreCase(ChatColor.RED + "Delete Page")) {
                            // The Delete page arrow is only drawn when page > 1 and page equals
                            // maxLevel, so removing the entries keyed by maxLevel drops the page
                            // being viewed before showing the previous one.
                            if (kit.maxLevel > 1) {
                                kit.getItems().remove(Integer.valueOf(kit.maxLevel));
                                kit.getArmorItems().remove(Integer.valueOf(kit.maxLevel));
                                kit.maxLevel = kit.maxLevel - 1;
                                kit.save(true);
                                openKit(player, kit, page-1);
                                player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                            }
                            // Cancelled even when only one page exists, so the arrow can't be
                            // picked up.
                            cancel = true;
                        }
                    }
                    if (item.getType() == Material.EMERALD && name.startsWith(ChatColor.GOLD + "Kit Name:")) {
                        cancel = true;
                    }
                    if (item.getType() == Material.NETHER_STAR && name.equalsIgnoreCase(ChatColor.YELLOW + "Save Page")) {
                        List<ItemStack> items = new ArrayList<>();
                        // Indexes 0 to 4 match slots 27 to 31: helmet, chestplate, leggings,
                        // boots, off hand.
                        ItemStack[] armor = new ItemStack[5];
                        // Empty slots are skipped, so the page is stored compacted; items in slots
                        // 0 and 5 are saved as a two-item list and reopen in slots 0 and 1.
                        for (int x = 0; x < 27; x++) {
                            if (inv.getItem(x) == null) continue;
                            items.add(inv.getItem(x));
                        }
                        kit.getItems().put(page, items);

                        // Barrier placeholders are skipped, so an empty armor slot is stored as
                        // null rather than as the placeholder.
                        if (inv.getItem(27) != null && inv.getItem(27).getType() != Material.BARRIER) {
                            armor[0] = inv.getItem(27);
                        }
                        if (inv.getItem(28) != null && inv.getItem(28).getType() != Material.BARRIER) {
                            armor[1] = inv.getItem(28);
                        }
                        if (inv.getItem(29) != null && inv.getItem(29).getType() != Material.BARRIER) {
                            armor[2] = inv.getItem(29);
                        }
                        if (inv.getItem(30) != null && inv.getItem(30).getType() != Material.BARRIER) {
                            armor[3] = inv.getItem(30);
                        }
                        if (inv.getItem(31) != null && inv.getItem(31).getType() != Material.BARRIER) {
                            armor[4] = inv.getItem(31);
                        }
                        kit.getArmorItems().put(page, armor);

                        //Set kit item
                        if (inv.getItem(inv.getSize()-14) != null) {
                            ItemStack i = inv.getItem(inv.getSize()-14);
                            ItemMeta iM = i.getItemMeta();
                            if (i.hasItemMeta() && iM.hasDisplayName()) {
                                // The item is renamed to the blue kit name whenever its plain name
                                // differs, so openGui's name lookup keeps finding this kit.
                                if (!ChatColor.stripColor(i.getItemMeta().getDisplayName()).equalsIgnoreCase(kit.getName())) {
                                    iM.setDisplayName(ChatColor.BLUE + kit.getName());
                                }
                            } else {
                                iM.setDisplayName(ChatColor.BLUE + kit.getName());
                            }
                            i.setItemMeta(iM);
                            kit.kitItem = i;
                        } else {
                            player.sendMessage(ChatColor.RED + "Invalid kit item!");
                        }

                        //Set kit visibility
                        kit.visibility = Kit.KitVisibility.valueOf(ChatColor.stripColor(inv.getItem(inv.getSize()-13).getItemMeta().getLore().get(0).toUpperCase()));

                        //VIP toggle
                        kit.vip = Boolean.parseBoolean(ChatColor.stripColor(inv.getItem(inv.getSize()-15).getItemMeta().getLore().get(0)));

                        //Set locked
                        kit.locked = Boolean.parseBoolean(ChatColor.stripColor(inv.getItem(inv.getSize()-12).getItemMeta().getLore().get(0)));

                        // One save covers the page contents, armor, kit item and all three
                        // settings.
                        kit.save(true);

                        player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                        cancel = true;
                    }
                    // Cycles ALWAYS_HIDDEN, ALWAYS_SHOWN, UNLOCKED_ONLY, VIP_ONLY and back; no
                    // save is called here, but the redrawn control shows the new value, which Save
                    // Page reads back.
                    if (item.getType() == Material.GHAST_TEAR && name.equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Kit Visibility")) {
                        if (kit.visibility == Kit.KitVisibility.ALWAYS_HIDDEN) {
                            kit.visibility = Kit.KitVisibility.ALWAYS_SHOWN;
                        } else if (kit.visibility == Kit.KitVisibility.ALWAYS_SHOWN) {
                            kit.visibility = Kit.KitVisibility.UNLOCKED_ONLY;
                        } else if (kit.visibility == Kit.KitVisibility.UNLOCKED_ONLY) {
                            kit.visibility = Kit.KitVisibility.VIP_ONLY;
                        } else if (kit.visibility == Kit.KitVisibility.VIP_ONLY) {
                            kit.visibility = Kit.KitVisibility.ALWAYS_HIDDEN;
                        }
                        player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                        openKit(player, kit, page);
                        cancel = true;
                    }
                    // Flips the in-memory flag and redraws the page so the lore and glint show the
                    // new value.
                    if (item.getType() == Material.GOLD_INGOT && name.equalsIgnoreCase(ChatColor.DARK_PURPLE + "VIP Only")) {
                        kit.vip = !kit.vip;
                        player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                        openKit(player, kit, page);
                        cancel = true;
                    }

                    // Barriers are either the Delete Kit control or armor-slot placeholders, told
                    // apart by display name.
                    if (item.getType() == Material.BARRIER) {
                        if (name.equalsIgnoreCase(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Delete Kit")) {
                            // After removal the list menu is reopened, so the deleted kit no
                            // longer appears.
                            kit.remove();
                            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
                            openGui(player);
                            cancel = true;
                        }
                        if (name.equalsIgnoreCase(ChatColor.YELLOW + "Helmet Slot") || name.equalsIgnoreCase(ChatColor.YELLOW + "Chestplate Slot")
                        || name.equalsIgnoreCase(ChatColor.YELLOW + "Leggings Slot") || name.equalsIgnoreCase(ChatColor.YELLOW + "Boots Slot")
                        || name.equalsIgnoreCase(ChatColor.YELLOW + "OffHand Slot")) {
                            // Raw slots below 54 lie in the editor itself; a placeholder clicked
                            // there is cleared so the armor slot is free, while the same item in
                            // the player's own inventory is left alone.
                            if (event.getRawSlot() < 9*6) {
                                event.setCancelled(true);
                                inv.setItem(event.getRawSlot(), null);
                            }
                        }
                    }
                    // Same toggle-and-redraw pattern as VIP Only; the new value is saved only
                    // through Save Page.
                    if (item.getType() == Material.TRIPWIRE_HOOK && name.equalsIgnoreCase(ChatColor.RED + "" + ChatColor.BOLD + "Locked")) {
                        kit.locked = !kit.locked;
                        player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
                        openKit(player, kit, page);
                        cancel = true;
                    }
                }
            }
            // Clicks that matched no control stay uncancelled so item editing still works.
            if (cancel) {
                event.setCancelled(true);
            }
        }
    }

    /**
     * Returns 0 unless the item is an arrow named "Current Page: n"; splitting the stripped name
     * "Current Page: 4" gives an empty part and "4", so 4 is returned.
     */
    static int getPageNumber(ItemStack item) {
        if (item.getType() == Material.ARROW && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
            String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
            if (name.startsWith("Current Page:")) {
                String[] parts = name.split("Current Page: ");
                if (parts.length == 2) {
                    return Integer.parseInt(parts[1]);
                }
            }
        }
        return 0;
    }

    /**
     * Splits "Kit Name: Archer" into an empty part and "Archer" and returns Kit.getByName of the
     * name; other items give null.
     */
    static Kit getKit(ItemStack item) {
        if (item.getType() == Material.EMERALD && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
            String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
            if (name.startsWith("Kit Name:")) {
                String[] parts = name.split("Kit Name: ");
                if (parts.length == 2) {
                    return Kit.getByName(parts[1]);
                }
            }
        }
        return null;
    }

    /**
     * Draws one page of a kit; each call creates a new inventory, so every control reflects the
     * kit's current fields.
     */
    public void openKit(Player player, Kit kit, int page) {
        Inventory inv = Bukkit.createInventory(player, 9*6, ChatColor.RED + "" + ChatColor.BOLD + "Edit Kit");
        int place = 0;
        int armorPlace = 9*3;
        // A page with no stored items opens with the first 27 slots empty.
        if (kit.getItems() != null && kit.getItems().get(page) != null) {
            for (ItemStack item : kit.getItems().get(page)) {
                // Items beyond the 27th in a stored list are not shown.
                if (place < 9*3) {
                    inv.setItem(place, item);
                    place = place+1;
                }
            }
        }
        if (kit.getArmorItems() != null && kit.getArmorItems().get(page) != null) {
            for (ItemStack item : kit.getArmorItems().get(page)) {
                // Null armor entries still advance armorPlace, so each piece keeps its own slot.
                if (armorPlace < 9*3+5) {
                    inv.setItem(armorPlace, item);
                    armorPlace = armorPlace+1;
                }
            }
        }
        // Each armor slot with no stored piece gets a named barrier placeholder, which the click
        // handler clears and Save Page ignores.
        if (inv.getItem(9*3) == null) {
            inv.setItem(9*3, ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.YELLOW + "Helmet Slot"));
        }
        if (inv.getItem((9*3)+1) == null) {
            inv.setItem((9*3)+1, ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.YELLOW + "Chestplate Slot"));
        }
        if (inv.getItem((9*3)+2) == null) {
            inv.setItem((9*3)+2, ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.YELLOW + "Leggings Slot"));
        }
        if (inv.getItem((9*3)+3) == null) {
            inv.setItem((9*3)+3, ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.YELLOW + "Boots Slot"));
        }
        if (inv.getItem((9*3)+4) == null) {
            inv.setItem((9*3)+4, ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.YELLOW + "OffHand Slot"));
        }
        // Control layout from the end: Back at 53, current page at 51, Save at 50 and kit name at
        // 49; the handler relies on the last two.
        inv.setItem(inv.getSize()-1, ItemMaker.createItem(Material.COMPASS, 1, 0, ChatColor.RED + "Back", Arrays.asList("", ChatColor.GRAY + "Click to open kits gui")));
        inv.setItem(inv.getSize()-3, ItemMaker.createItem(Material.ARROW, 1, 0, ChatColor.GREEN + "Current Page: " + ChatColor.GRAY + page));
        inv.setItem(inv.getSize()-4, ItemMaker.createItem(Material.NETHER_STAR, 1, 0, ChatColor.YELLOW + "Save Page", Arrays.asList("", ChatColor.GRAY + "Click to save")));
        inv.setItem(inv.getSize()-5, ItemMaker.createItem(Material.EMERALD, 1, 0, ChatColor.GOLD + "Kit Name: " + ChatColor.GRAY + kit.getName()));

        // The Delete Kit barrier gets a hidden enchantment so it glows, setting it apart from the
        // armor placeholders.
        ItemStack br = ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.DARK_RED + "" + ChatColor.BOLD + "Delete Kit", Arrays.asList("", ChatColor.GRAY + "Click to delete"));
        ItemMeta brM = br.getItemMeta();
        brM.addEnchant(Enchantment.DURABILITY, 10, true);
        brM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        br.setItemMeta(brM);
        inv.setItem(inv.getSize()-6, br);

        // Create Page sits in slot 44 and appears only on the last page, offering level page + 1.
        if (page == kit.getMaxLevel()) {
            inv.setItem(inv.getSize()-10, ItemMaker.createItem(Material.ARROW, 1, 0, ChatColor.GREEN + "Create Page", Arrays.asList(ChatColor.GRAY + "Create Level " + (page+1))));
        }

        //Kit item
        inv.setItem(inv.getSize()-14, kit.getKitItem());

        //Visibility option
        inv.setItem(inv.getSize()-13, ItemMaker.createItem(Material.GHAST_TEAR, 1, 0, ChatColor.LIGHT_PURPLE + "Kit Visibility",
                Arrays.asList(ChatColor.GRAY + kit.getVisibility().name(), "", ChatColor.GRAY + "Click to change")));

        //VIP toggle
        String vipValue = ChatColor.RED + "false";
        // The first lore line of the VIP control in slot 39 is the value Save Page parses.
        if (kit.vip) vipValue = ChatColor.GREEN + "true";
        ItemStack vp = ItemMaker.createItem(Material.GOLD_INGOT, 1, 0, ChatColor.DARK_PURPLE + "VIP Only", Arrays.asList(vipValue, "", ChatColor.GRAY + "Click to change"));
        // A hidden enchantment glint marks the option as on.
        if (kit.vip) {
            ItemMeta vpM = vp.getItemMeta();
            vpM.addEnchant(Enchantment.DURABILITY, 10, true);
            vpM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            vp.setItemMeta(vpM);
        }
        inv.setItem(inv.getSize()-15, vp);

        //Locked
        String lockedValue = ChatColor.RED + "false";
        // Slot 42; built like the VIP control, with glint and first lore line showing the value.
        if (kit.locked) lockedValue = ChatColor.GREEN + "true";
        ItemStack lo = ItemMaker.createItem(Material.TRIPWIRE_HOOK, 1, 0, ChatColor.RED + "" + ChatColor.BOLD + "Locked", Arrays.asList(lockedValue, "", ChatColor.GRAY + "Click to change"));
        if (kit.locked) {
            ItemMeta loM = lo.getItemMeta();
            loM.addEnchant(Enchantment.DURABILITY, 10, true);
            loM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            lo.setItemMeta(loM);
        }
        inv.setItem(inv.getSize()-12, lo);

        // Slot 52; shown only when a later page exists.
        if (kit.getMaxLevel() > page) {
            inv.setItem(inv.getSize()-2, ItemMaker.createItem(Material.ARROW, 1, 0, ChatColor.GREEN + "Next Page", Arrays.asList("", ChatColor.GRAY + "Click to open next page (Next level)")));
        }
        // Slot 46; page 1 has no previous page.
        if (page > 1) {
            inv.setItem(inv.getSize()-8, ItemMaker.createItem(Material.ARROW, 1, 0, ChatColor.GREEN + "Previous Page", Arrays.asList("", ChatColor.GRAY + "Click to open prev page (Previous level)")));
        }
        // Slot 47; only the last page can be deleted, and never page 1.
        if (page > 1 && page == kit.getMaxLevel()) {
            inv.setItem(inv.getSize()-7, ItemMaker.createItem(Material.ARROW, 1, 0, ChatColor.RED + "Delete page", Arrays.asList("", ChatColor.GRAY + "Click to delete")));
        }
        player.openInventory(inv);
    }

}
