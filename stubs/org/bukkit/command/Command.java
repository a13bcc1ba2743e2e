/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.command;

/** A command that senders can run; the plug-in's are PluginCommands. */
public abstract class Command {
}
