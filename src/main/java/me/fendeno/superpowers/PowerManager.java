/*
 * Keeps one active power name per player and sends apply, remove and reapply calls to the matching
 * power class. setPower always undoes the old power before applying the new one, so powers never
 * stack.
 */
package me.fendeno.superpowers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PowerManager {

    // track each player's active power
    private static final Map<UUID, String> activePowers = new HashMap<>();

    // set player power
    public static void setPower(Player player, String powerName){
        // remove current power
        removeCurrentPower(player);

        // apply new power
        switch(powerName.toLowerCase()){
            // A name that matches no case applies nothing but is still recorded below.
            case "superman":
                Superman.apply(player);
                break;
            case "flash":
                Flash.apply(player);
                break;
            case "antman":
                Antman.apply(player);
                break;
        }
        // Stored in lowercase, so the exact-case switch in removeCurrentPower matches; "Flash" is
        // stored as "flash".
        activePowers.put(player.getUniqueId(), powerName.toLowerCase());
    }
    // remove current power
    public static void removeCurrentPower(Player player) {
        String current = activePowers.get(player.getUniqueId());
        // A player with no entry has nothing to undo.
        if(current == null) return;
        switch(current){
            case "superman":
                Superman.remove(player);
                break;
            case "flash":
                Flash.remove(player);
                break;
            case "antman":
                Antman.remove(player);
                break;
        }
        activePowers.remove(player.getUniqueId());
    }
    // apply again what death cleared
    public static void reapply(Player player) {
        String current = activePowers.get(player.getUniqueId());
        // Antman is not handled here; its own respawn handler restores the toggle item.
        if("flash".equals(current)) Flash.apply(player);
        if("superman".equals(current)) Superman.apply(player);
    }
}
