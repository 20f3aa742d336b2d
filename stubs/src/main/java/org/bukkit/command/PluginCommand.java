// Stand-in for the Bukkit server API (stubs/): a command a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // With no executor this gives false; Bukkit runs the plug-in's own onCommand instead.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
