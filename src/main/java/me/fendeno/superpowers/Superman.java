/*
 * Grants flight by allowing it and then starting it; remove stops flying, revokes permission, and
 * tells the player.
 */
package me.fendeno.superpowers;

import org.bukkit.entity.Player;

public class Superman {
    public static void apply(Player player){
        player.setAllowFlight(true);
        player.setFlying(true);
    }
    public static void remove(Player player){
        player.setFlying(false);
        player.setAllowFlight(false);
        player.sendMessage("§cSuperman powers removed");
    }
}
