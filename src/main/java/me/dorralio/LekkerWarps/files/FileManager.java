package me.dorralio.LekkerWarps.files;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Common contract for the plugin's YAML file wrappers, so homes and warps files are handled the
 * same way.
 */
public abstract interface FileManager{
	public abstract FileConfiguration getConfig();
	public abstract void saveDefaultConfig();
	public abstract void saveConfig();
	public abstract void reloadConfig();
}
