// Stand-in for the Bukkit server API (stubs/): who runs a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
