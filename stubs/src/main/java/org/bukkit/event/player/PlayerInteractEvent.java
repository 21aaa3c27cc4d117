// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit, this event holds no clicked block or face.
 */
public class PlayerInteractEvent extends Event {
    private final Action action;

    public PlayerInteractEvent(Player player, Action action, ItemStack item) {
        super(player, item);
        this.action = action;
    }

    public boolean hasItem() { return item != null; }

    public ItemStack getItem() { return item; }

    public Action getAction() { return action; }
}
