/*
 * Tests the plugin end to end. Each test starts a fresh server with one joined player and drives
 * it through the menu command, clicks, item use, drops, respawns and ticks. It then reads flight,
 * potion effects, the scale attribute and the inventory straight from the stub's public fields.
 */
package me.fendeno.superpowers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the plugin on the stand-in server, which loads it from plugin.yml.
class SuperpowersTest {
    /**
     * The toggle item given by the slot-2 power, written as its material and then its display
     * name.
     */
    private static final String TOGGLE = "RABBIT_FOOT §cShrink/Grow";
    private Server server;
    private Player steve;
    private Inventory inventory;

    @BeforeEach
    void start() throws Exception {
        server = new Server();
        steve = server.join("Steve");
        inventory = steve.getInventory();
    }

    /**
     * Opens the menu and clicks a raw slot; a pick must cancel the click and close the menu.
     */
    private void pick(int slot) {
        Bukkit.dispatchCommand(steve, "pickpower");
        assertTrue(server.click(steve, slot));
        assertNull(steve.openInventory);
    }

    /**
     * A plain map lookup, so it gives null, not 1.0, while the scale was never set.
     */
    private Object scale() {
        return steve.attributes.get("minecraft:generic.scale");
    }

    @Test
    void pickpowerOpensTheMenuForPlayersOnly() {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pickpower");
        assertEquals("[§cOnly players can pick a power.]", Bukkit.getConsoleSender().messages.toString());
        Bukkit.dispatchCommand(steve, "pickpower");
        assertEquals("§aPick Your Power", steve.openInventory.getTitle());
        assertEquals("[null, null, REDSTONE §eAntMan, RABBIT_FOOT §eFlash, DIAMOND_CHESTPLATE §bSuperman, null, null, null, null]",
                Arrays.toString(steve.openInventory.getContents()));
    }

    @Test
    void aPickReplacesTheOldPower() {
        pick(4);
        assertTrue(steve.allowFlight && steve.flying);
        pick(3);
        assertFalse(steve.allowFlight || steve.flying);
        assertEquals(2, steve.effects.get(PotionEffectType.SPEED).amplifier());
        pick(2);
        assertTrue(steve.effects.isEmpty());
        assertEquals(0.5, scale());
        assertEquals(TOGGLE, inventory.getItem(0).toString());

        // empty slots and the player's own items pick nothing; clicks outside the menu go through
        Bukkit.dispatchCommand(steve, "pickpower");
        // The menu has 9 slots, so raw slot 0 is an empty menu slot and raw slot 9 is the player's
        // own slot 0, the toggle; both clicks are cancelled yet pick nothing.
        assertTrue(server.click(steve, 0));
        assertTrue(server.click(steve, 9));
        assertNotNull(steve.openInventory);
        steve.closeInventory();
        // With no menu open, slot 0 is the player's own slot and the click is not cancelled.
        assertFalse(server.click(steve, 0));
        assertEquals(0.5, scale());

        pick(4);
        assertEquals(1.0, scale());
        assertNull(inventory.getItem(0));
    }

    @Test
    void rightClickTogglesTheSize() {
        pick(2);
        // Left clicks do nothing; right clicks, in the air or on a block, flip the scale between
        // 0.5 and 1.0.
        server.use(steve, 0, Action.LEFT_CLICK_AIR);
        assertEquals(0.5, scale());
        server.use(steve, 0, Action.RIGHT_CLICK_AIR);
        assertEquals(1.0, scale());
        server.use(steve, 0, Action.RIGHT_CLICK_BLOCK);
        assertEquals(0.5, scale());
    }

    @Test
    void onlyTheToggleItemCannotBeDropped() {
        pick(2);
        // A plain rabbit foot is not the toggle, so its drop goes through and the slot stays
        // empty.
        inventory.setItem(1, new ItemStack(Material.RABBIT_FOOT));
        assertTrue(server.drop(steve, 0));
        assertEquals(TOGGLE, inventory.getItem(0).toString());
        assertTrue(steve.messages.contains("§cYou can't drop your Antman item."));
        assertFalse(server.drop(steve, 1));
        assertNull(inventory.getItem(1));
    }

    @Test
    void powersComeBackAfterRespawn() {
        Player alex = server.join("Alex");
        Player sam = server.join("Sam");
        PowerManager.setPower(alex, "flash");
        PowerManager.setPower(sam, "superman");
        pick(2);
        server.respawn(steve);
        server.respawn(alex);
        server.respawn(sam);
        // Powers come back 20 ticks after respawn: at tick 19 the item and the speed are still
        // missing, and at tick 20 they are back.
        server.tick(19);
        assertNull(inventory.getItem(0));
        assertTrue(alex.effects.isEmpty());
        server.tick(1);
        assertEquals(TOGGLE, inventory.getItem(0).toString());
        assertEquals(2, alex.effects.get(PotionEffectType.SPEED).amplifier());
        assertTrue(sam.allowFlight && sam.flying);
        assertNull(alex.getInventory().getItem(0));
    }
}
