/*
 * Gives a player the Antman shrink power. apply hands out a tagged toggle item and halves the
 * player's scale through a console attribute command. The listener flips the scale between 0.5 and
 * 1.0 on right-click, stops the item from being dropped, and restores it after respawn. remove
 * resets the scale to 1.0 and takes every toggle item away. The isSmall map holds each player's
 * size, and having an entry at all marks who has the power.
 */
package me.fendeno.superpowers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Antman implements Listener {
    /**
     * Key name under the plugin's namespace in the item's persistent data; the toggle item is
     * recognised by this tag, not by its display name.
     */
    private static final String ITEM_ID = "antman_toggle_item";
    /**
     * true means shrunk. An entry exists only between apply and remove, so the respawn handler
     * uses containsKey to mean the player has the power.
     */
    private static final Map<UUID, Boolean> isSmall = new HashMap<>();
    private static final Plugin plugin = JavaPlugin.getPlugin(Superpowers.class);

    public static void apply(Player player) {
        // Stops a second toggle item from being added when the player already has one anywhere,
        // for example when Antman is chosen again.
        if (!hasToggleItem(player)) {
            player.getInventory().addItem(createToggleItem());
        }
        // Starts the player small, so the first right-click grows them.
        isSmall.put(player.getUniqueId(), true);
        setScale(player, 0.5f);
    }

    public static void remove(Player player) {
        isSmall.remove(player.getUniqueId());
        setScale(player, 1.0f);
        removeToggleItem(player);
    }

    private static void setScale(Player player, float scale) {
        // The scale is set by running the vanilla attribute command as the console, addressed by
        // player name; 0.5f builds the command "attribute <name> minecraft:generic.scale base set
        // 0.5".
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                "attribute " + player.getName() + " minecraft:generic.scale base set " + scale);
    }

    private static ItemStack createToggleItem() {
        ItemStack item = new ItemStack(Material.RABBIT_FOOT);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§cShrink/Grow");
        // Only the tag's presence is checked later; the stored value 1 is never read.
        meta.getPersistentDataContainer().set(
                new NamespacedKey(plugin, ITEM_ID),
                PersistentDataType.INTEGER,
                1
        );
        item.setItemMeta(meta);
        return item;
    }

    private static boolean hasToggleItem(Player player) {
        for (ItemStack item : player.getInventory().getContents()) {
            if (isToggleItem(item)) return true;
        }
        return false;
    }

    private static void removeToggleItem(Player player) {
        // Checks every slot index rather than stopping at the first match, so duplicate toggle
        // items are all cleared.
        for (int i = 0; i < player.getInventory().getSize(); i++) {
            ItemStack item = player.getInventory().getItem(i);
            if (isToggleItem(item)) {
                player.getInventory().setItem(i, null);
            }
        }
    }

    private static boolean isToggleItem(ItemStack item) {
        // The material check comes first, so meta is read only for rabbit feet; an untagged rabbit
        // foot still fails at the has check.
        if (item == null || item.getType() != Material.RABBIT_FOOT) return false;
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;
        return meta.getPersistentDataContainer().has(
                new NamespacedKey(plugin, ITEM_ID),
                PersistentDataType.INTEGER
        );
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        if(!event.hasItem()) return;

        // Check if the item is our custom item
        if(!isToggleItem(event.getItem())) return;

        // Make sure right click action
        if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player player = event.getPlayer();
        // With no entry the player counts as small. A stored true sets 1.0 and stores false, and
        // the next click sets 0.5 and stores true.
        boolean small = isSmall.getOrDefault(player.getUniqueId(), true);

        if(small){
            // set to 1.0
            setScale(player, 1.0f);
            isSmall.put(player.getUniqueId(), false);
        }else{
            // set to 0.5
            setScale(player, 0.5f);
            isSmall.put(player.getUniqueId(), true);
        }
    }

    @EventHandler
    public void onItemDrop(PlayerDropItemEvent event) {
        if(isToggleItem(event.getItemDrop().getItemStack())) {
            event.setCancelled(true);
            event.getPlayer().sendMessage("§cYou can't drop your Antman item.");
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        // The work runs 20 ticks after the event rather than inside it.
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            // only players who currently have the Antman power get the item back
            if (isSmall.containsKey(player.getUniqueId()) && !hasToggleItem(player)) {
                player.getInventory().addItem(createToggleItem());
            }
            // Death also clears Flash's Speed and Superman's flight.
            PowerManager.reapply(player);
        }, 20L);
    }

    public static void registerEvents(Plugin plugin){
        // Each instance works on the static map, so the listener needs no state of its own.
        Bukkit.getPluginManager().registerEvents(new Antman(), plugin);
    }

}
