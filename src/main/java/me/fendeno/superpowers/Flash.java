/*
 * Grants Speed III (amplifier 2) for Integer.MAX_VALUE ticks, ambient and without particles;
 * remove strips every Speed effect, whatever its source.
 */
package me.fendeno.superpowers;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Flash {
    public static void apply (Player player) {
        player.addPotionEffect(
                new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2, true, false)
        );
    }
    public static void remove(Player player){
        player.removePotionEffect(PotionEffectType.SPEED);
    }
}
