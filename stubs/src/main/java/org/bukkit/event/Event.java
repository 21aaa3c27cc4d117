// Stand-in for the Bukkit API.
package org.bukkit.event;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class Event {
    protected final ItemStack item;
    private final Player player;
    /**
     * Any event can be cancelled here, unlike Bukkit.
     */
    private boolean cancelled;

    protected Event(Player player, ItemStack item) {
        this.player = player;
        this.item = item;
    }

    public Player getPlayer() { return player; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
