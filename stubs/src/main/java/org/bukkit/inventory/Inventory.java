// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public int getSize() { return contents.length; }

    public ItemStack getItem(int index) { return contents[index]; }

    public void setItem(int index, ItemStack item) { contents[index] = item; }

    public ItemStack[] getContents() { return contents; }

    // into the first empty slot
    public void addItem(ItemStack item) {
        // No stacking here; Bukkit merges stacks and returns what did not fit.
        int empty = Arrays.asList(contents).indexOf(null);
        if (empty >= 0) contents[empty] = item;
    }
}
