// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory view;
    private final int slot;

    // raw slots past the view's own are the player's inventory
    public InventoryClickEvent(Player player, Inventory view, int slot) {
        super(player, slot < view.getSize() ? view.getItem(slot) : player.getInventory().getItem(slot - view.getSize()));
        this.view = view;
        this.slot = slot;
    }

    /**
     * Bukkit returns an InventoryView of both inventories; this returns only the top one.
     */
    public Inventory getView() { return view; }

    public Inventory getInventory() { return view; }

    public int getRawSlot() { return slot; }

    public ItemStack getCurrentItem() { return item; }

    public Player getWhoClicked() { return getPlayer(); }
}
