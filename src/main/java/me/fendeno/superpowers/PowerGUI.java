/*
 * Shows a 9-slot menu with three power buttons and handles clicks in it. The menu is recognised by
 * its title, every click inside it is cancelled, and the clicked button's material is mapped to
 * PowerManager.setPower. After a pick the menu closes and the player gets a confirmation message.
 */
package me.fendeno.superpowers;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PowerGUI implements Listener {
    /**
     * The title is the only thing that identifies the menu, so any inventory view with this exact
     * title is treated as the menu.
     */
    private static final String GUI_TITLE = "§aPick Your Power";

    public static void open(Player player){
        // The buttons sit in slots 2, 3 and 4, reading Antman, Flash, Superman from left to right.
        Inventory gui = Bukkit.createInventory(null, 9, GUI_TITLE);

        // superman button
        ItemStack superman = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ItemMeta supermanMeta = superman.getItemMeta();
        supermanMeta.setDisplayName("§bSuperman");
        superman.setItemMeta(supermanMeta);
        gui.setItem(4, superman);

        // flash button
        ItemStack flash = new ItemStack(Material.RABBIT_FOOT);
        ItemMeta flashMeta = flash.getItemMeta();
        flashMeta.setDisplayName("§eFlash");
        flash.setItemMeta(flashMeta);
        gui.setItem(3, flash);

        // antman button
        ItemStack antman = new ItemStack(Material.REDSTONE);
        ItemMeta antmanMeta = antman.getItemMeta();
        antmanMeta.setDisplayName("§eAntMan");
        antman.setItemMeta(antmanMeta);
        gui.setItem(2, antman);

        player.openInventory(gui);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e){
        if(!e.getView().getTitle().equals(GUI_TITLE)) return;
        // Cancelled before any other check, so nothing can be moved while the menu is open,
        // including items in the player's own inventory.
        e.setCancelled(true);

        // Raw slots 0 to 8 belong to the menu and higher ones to the player's inventory, so a
        // click at raw slot 9 on an Antman rabbit foot returns here instead of picking Flash.
        if(e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) return;
        Player player = (Player) e.getWhoClicked();
        // Buttons are matched by material alone, among the menu's own slots.
        Material clicked = e.getCurrentItem().getType();

        // superman button functionality
        if(clicked == Material.DIAMOND_CHESTPLATE) {
            PowerManager.setPower(player, "superman");
            player.closeInventory();
            player.sendMessage("§bYou selected: Superman");
        }

        // flash button functionality
        if(clicked == Material.RABBIT_FOOT){
            PowerManager.setPower(player, "flash");
            player.closeInventory();
            player.sendMessage("§eYou selected: Flash");
        }

        if(clicked == Material.REDSTONE){
            PowerManager.setPower(player, "antman");
            player.closeInventory();
            player.sendMessage("§cYou selected: Antman");
        }
    }
}
