// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
    public boolean allowFlight, flying;
    public final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    public final Map<String, Double> attributes = new HashMap<>();
    public Inventory openInventory;
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventory = new Inventory(36, "Crafting");

    public Player(String name) { super(name); }

    public UUID getUniqueId() { return uuid; }

    public Inventory getInventory() { return inventory; }

    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public void setAllowFlight(boolean flight) { allowFlight = flight; }

    /**
     * Bukkit throws if this sets flying while flight is off; this stub never checks.
     */
    public void setFlying(boolean value) { flying = value; }

    public void openInventory(Inventory inventory) { openInventory = inventory; }

    public void closeInventory() { openInventory = null; }
}
