// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemEvent extends Event {
    public PlayerDropItemEvent(Player player, ItemStack drop) { super(player, drop); }

    public Item getItemDrop() { return () -> item; }
}
