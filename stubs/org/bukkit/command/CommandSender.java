/* Stand-in for the Minecraft server API (org.bukkit), not part of the plug-in: only what the plug-in calls. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String... messages);

    boolean hasPermission(String name);
}
