/*
 * Enabling the plugin registers the Antman and menu listeners and binds the pickpower command to a
 * PowerCommand executor.
 */
package me.fendeno.superpowers;

import org.bukkit.plugin.java.JavaPlugin;

public class Superpowers extends JavaPlugin {

    @Override
    public void onEnable() {
        Antman.registerEvents(this);
        getCommand("pickpower").setExecutor(new PowerCommand());
        getServer().getPluginManager().registerEvents(new PowerGUI(), this);
    }
}
