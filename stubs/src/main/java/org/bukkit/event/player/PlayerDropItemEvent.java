// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

// the event is its own dropped item
public class PlayerDropItemEvent extends Event {
    public PlayerDropItemEvent(Player player, ItemStack drop) { super(player, drop); }

    public PlayerDropItemEvent getItemDrop() { return this; }

    public ItemStack getItemStack() { return item; }
}
