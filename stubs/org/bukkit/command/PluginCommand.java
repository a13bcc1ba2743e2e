/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.command;

import java.util.List;

/** A command that plugin.yml declares, run through the executor that the plug-in sets. */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /** Runs the executor; when it returns false the sender gets the usage, with <command> as the label typed. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission test or plugin-enabled check happens first.
        if (executor.onCommand(sender, this, label, args)) {
            return true;
        }
        sender.sendMessage(usage.replace("<command>", label).split("\n"));
        return false;
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return completer == null ? List.of() : completer.onTabComplete(sender, this, label, args);
    }
}
