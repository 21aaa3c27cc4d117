// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    public static CommandSender getConsoleSender() { return server.console; }

    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

    /**
     * Bukkit returns a BukkitScheduler here; this stub returns the server.
     */
    public static Server getScheduler() { return server; }

    public static Server getPluginManager() { return server; }
}
