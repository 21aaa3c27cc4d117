/*
 * Handles the command that opens the power menu: a player gets PowerGUI's menu, any other sender
 * only an error message, and the command always reports success.
 */
package me.fendeno.superpowers;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PowerCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player can open the menu.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can pick a power.");
            return true;
        }
        PowerGUI.open((Player) sender);
        return true;
    }
}
