// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory view;

    public InventoryClickEvent(Player player, Inventory view, int slot) {
        super(player, view.getItem(slot));
        this.view = view;
    }

    public Inventory getView() { return view; }

    public ItemStack getCurrentItem() { return item; }

    public Player getWhoClicked() { return getPlayer(); }
}
