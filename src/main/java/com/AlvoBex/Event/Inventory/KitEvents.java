/*
 * Runs the kit menu as a Bukkit listener. A specially named chest item opens it and cannot be
 * placed. Clicks inside it select a kit, checking VIP permission and locks, and are debounced per
 * player for 20 ticks. startGame later gives the chosen kit, or the default one, at the player's
 * unlocked level. Menus are recognised only by comparing their coloured titles as text, so
 * openKits and onChooseKit must build the same title string.
 */
package com.AlvoBex.Event.Inventory;

import com.AlvoBex.Engine.AlvoBex;
import com.AlvoBex.GameData.PlayerData;
import com.AlvoBex.Resources.ItemMaker;
import com.AlvoBex.Resources.SchedulerTask;
import com.AlvoBex.TellRaw.EnumTextAction;
import com.AlvoBex.TellRaw.EnumTextEvent;
import com.AlvoBex.TellRaw.RawText;
import com.AlvoBex.TellRaw.TextAction;
import com.AlvoBex.logic.ColorsClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitEvents extends ColorsClass implements Listener {

	/**
	 * Permission that lets a player choose VIP kits and see VIP_ONLY kits.
	 */
	static String perm = "lbw.kits.vip";
	
	/**
	 * Players who clicked in the kit menu within the last 20 ticks; wait adds them and a delayed
	 * task removes them.
	 */
	List<UUID> delay = new ArrayList<>();
	
	/**
	 * Titles, colour codes included, of every menu that closeInventories shuts.
	 */
	static List<String> invs = Arrays.asList(
			ChatColor.DARK_GREEN+"Lucky Block Shop" , 
			ChatColor.AQUA+""+ChatColor.BOLD+"Weapons Shop" , 
			ChatColor.AQUA+""+ChatColor.BOLD+"Skills Shop" , 
			ChatColor.AQUA + ""+ ChatColor.BOLD +"Shop+", 
			ChatColor.DARK_RED + "Player's Gui", 
			ChatColor.AQUA +""+ChatColor.BOLD+"Hats Shop", 
			ChatColor.DARK_PURPLE+""+ChatColor.BOLD+"Cages Shop", 
			ChatColor.GOLD + "Kits Editor", 
			ChatColor.YELLOW+""+ChatColor.BOLD+"Kits Gui", 
			ChatColor.RED+""+ChatColor.BOLD+"Edit Kit");
	
	/**
	 * Closes the open menu of any online player whose view title matches an entry in invs,
	 * ignoring case.
	 */
	public static void closeInventories() {
		for(Player openPlayer : Bukkit.getOnlinePlayers()) {
		if(openPlayer.getOpenInventory() != null)
		if(openPlayer.getOpenInventory().getTitle() != null) {
			String title = openPlayer.getOpenInventory().getTitle();
			for(int x = 0 ; x < invs.size() ; x++) {
				if(invs.get(x).equalsIgnoreCase(title))
					openPlayer.closeInventory();
			}
		}}
	}
	
	@EventHandler
	public void onOpenKitsGui(PlayerInteractEvent event) {
		if(event.getItem() != null)
			if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)
				if(event.getItem().getType() == Material.CHEST && event.getItem().hasItemMeta() && event.getItem().getItemMeta().hasDisplayName() && event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(yellow+""+bold+"Kits" + gray + " (Right Click)")) {
					Player player = event.getPlayer();
					openKits(player);
				}
	}
	@EventHandler
	public void onPlaceKitsItem(BlockPlaceEvent event) {
		if(event.getItemInHand() != null)
			if(event.getItemInHand().getType() == Material.CHEST && event.getItemInHand().hasItemMeta() && event.getItemInHand().getItemMeta().hasDisplayName() && event.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(yellow+""+bold+"Kits" + gray + " (Right Click)")) {
				// Cancelling stops the menu chest from being placed as a block.
				event.setCancelled(true);
			}
	}
	
	@EventHandler
	public void onChooseKit(InventoryClickEvent event) {
		if(event.getInventory().getTitle() != null) {
			if(event.getInventory().getTitle().equalsIgnoreCase(yellow+""+bold+"Kits Gui")) {
					if(event.getWhoClicked() instanceof Player) {
						Player player = (Player) event.getWhoClicked();
						
						
						if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
							
							// Clicks during the delay are ignored, but the event is still
							// cancelled below.
							if(!delay.contains(player.getUniqueId())) {
								boolean sel = false;
								
								ItemStack item = event.getCurrentItem();
								
								// Colours are stripped so that a kit item's display name maps to
								// the kit's own name; an item whose plain name is not a kit does
								// nothing.
								String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
								
								if(Kit.getByName(name) != null) {
									PlayerData data = PlayerData.get(player.getUniqueId());
									Kit kit = Kit.getByName(name);
									
									// Compares by reference, which works because the registry
									// holds one Kit object per name.
									if(data.getData().selectedKit != null && data.getData().selectedKit == kit) {
										
										player.sendMessage(getMessage("ChooseKit.AlreadySelected"));
										
									} else {
										boolean can = false;

										// The VIP check runs first, so a VIP kit is selectable
										// with the permission even when it is locked.
										if(kit.isVip()) {
											if(!player.hasPermission(perm)) {
												
												player.sendMessage(getMessage("ChooseKit.NoPermission"));
												player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 0.5f, 1f);
												
											} else {
												can = true;
											}
										} else {
											if(!kit.locked) {
											can = true;
										} else {
											player.sendMessage(getMessage("Locked"));
											player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1f, 1f);
										}
										}
										
										if(can) {
											can = true;
											data.getData().selectedKit = kit;
											data.save();
											// The clicked item is handed to getMessage through the
											// ITEM object type so that the success text can refer
											// to it.
											ObjectType objectType = ObjectType.ITEM;
											objectType.setObj(item);
											String message = getMessage("ChooseKit.Success" , objectType);
											RawText rawText = new RawText(message);
											
											rawText.addAction(new TextAction(EnumTextEvent.HOVER_EVENT , EnumTextAction.SHOW_TEXT , item.getItemMeta().getDisplayName()));
											rawText.sendTo(player);
											
											sel = true;
										}
									}
									
								}
								// After a successful choice the menu is rebuilt so the lore shows
								// the new selection.
								if(sel) {
									player.playSound(player.getLocation(), Sound.ENTITY_CREEPER_DEATH, 100, 2f);
									PlayerData pd = PlayerData.get(player.getUniqueId());
									pd.save();
									openKits(player);
								}
								
								// The delay starts on every named-item click that passed the
								// check, whether or not a kit was chosen.
								wait(player.getUniqueId());
							}

						}
						// Every player click in the kit menu is cancelled, so its items cannot be
						// taken.
						event.setCancelled(true);
					}
				}
		}
	}
	
	/**
	 * Falls back to Kit.defaultKit when nothing is selected and stores that choice. The level
	 * comes from the unlocked map, defaulting to 1.
	 */
	public static void startGame(Player player) {
		PlayerData data = PlayerData.get(player.getUniqueId());
		
		if(data.getData().selectedKit == null && Kit.defaultKit != null) {
			data.getData().selectedKit = Kit.defaultKit;
			data.save();
		}
		
		if(data.getData().selectedKit != null) {
			Kit kit = data.getData().selectedKit;
			
			Integer level = data.getData().getUnlockedKits().get(kit);
			
			kit.giveTo(player , level != null ? level : 1);
		}
		
		
	}
	
	@SuppressWarnings("deprecation")
	public static void openKits(Player player) {
		// This title must equal the one onChooseKit tests, or clicks in the menu are not handled.
		Inventory inv = Bukkit.createInventory(player, 54, ChatColor.YELLOW+""+ChatColor.BOLD + "Kits Gui");
		
		for(Kit kit: Kit.kits) {
			
			boolean listed = false;
			
			String state = "unlocked";
			
			// ALWAYS_HIDDEN and UNLOCKED_ONLY leave listed false, so those kits are never shown
			// here.
			if(kit.getVisibility() == Kit.KitVisibility.ALWAYS_SHOWN)
				listed = true;
			else
			if(kit.getVisibility() == Kit.KitVisibility.VIP_ONLY) {
				if(player.hasPermission(perm))
				listed = true;
			}
			else
			if(kit.getVisibility() == Kit.KitVisibility.UNLOCKED_ONLY) {
				
			}
			
			// Later checks override earlier ones: vip, then locked, then selected. A selected VIP
			// kit that is also locked shows "Selected".
			if(kit.isVip())
				if(!player.hasPermission(perm))
					state = "vip";
			if(kit.locked) {
				state = "locked";
			}
			
			PlayerData data = PlayerData.get(player.getUniqueId());
			
			if(data.getData().selectedKit != null && data.getData().selectedKit == kit) {
				state = "selected";
			}
			
			if(listed) {
			
			
			ItemStack item = kit.getKitItem();
			if(kit.isDefaultLore()) {
			
			
			ItemMeta itemM = item.getItemMeta();
			
			List<String> lore = new ArrayList<>();
			
			// Opening the menu records each listed kit as unlocked at level 1 when missing, and
			// saves.
			if(!data.getData().getUnlockedKits().containsKey(kit)) {
				data.getData().getUnlockedKits().put(kit, 1);
				data.save();
			}
			
			int level= data.getData().getUnlockedKits().get(kit);
			
			// Lore lists the contents of the player's level, such as "16x ARROW", items first and
			// then armor.
			if(kit.getItems().get(level) != null) {
				for(ItemStack i : kit.getItems().get(level)) {
					lore.add(ChatColor.YELLOW + "" + i.getAmount() + "x " + i.getType().name());
				}
			}
			if(kit.getArmorItems().get(level) != null) {
				for(ItemStack i : kit.getArmorItems().get(level)) {
					if(i != null)
						lore.add(ChatColor.YELLOW + "" + i.getAmount() + "x " + i.getType().name());
				}
			}
			
			// A blank line separates the contents from the status line.
			lore.add("");
			
			if(state.equalsIgnoreCase("unlocked"))
				lore.add(ChatColor.GRAY + "Click to select");
			else
			if(state.equalsIgnoreCase("selected")) 
				lore.add(ChatColor.BLUE + "Selected");
			else
				if(state.equalsIgnoreCase("vip"))
					lore.add(ChatColor.RED + "Vip only");
			else if(state.equalsIgnoreCase("locked")) {
				lore.add(ChatColor.RED + "Locked");
			}
				
			
			itemM.setLore(lore);
			
			item.setItemMeta(itemM);
			
			}
			
			// addItem fills from the first empty slot, so kits appear in registry order; any
			// beyond 54 do not fit.
			inv.addItem(item);
			}
		}
		
		// Every slot still empty is filled with a dark pane (data value 15) named Locked.
		for(int x = 0 ; x < inv.getSize() ; x++) {
			if(inv.getItem(x) == null) {
				ItemStack glass = ItemMaker.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "Locked");
				inv.setItem(x, glass);
			}
		}
		
		player.openInventory(inv);
	}
	
	/**
	 * Blocks further menu clicks from this player until a delayed task removes them 20 ticks
	 * later, about one second at the normal tick rate.
	 */
	private void wait(UUID uuid) {
		delay.add(uuid);
		
		SchedulerTask task = new SchedulerTask();
		task.setId(AlvoBex.instance.getServer().getScheduler().scheduleSyncDelayedTask(AlvoBex.instance, new Runnable() {
			
			@Override
			public void run() {
				delay.remove(uuid);
			}
		}, 20));
		
	}
	
}
