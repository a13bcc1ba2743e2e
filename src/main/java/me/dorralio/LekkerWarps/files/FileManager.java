/*
 * Common operations for managers of one YAML data file each.
 */
package me.dorralio.LekkerWarps.files;

import org.bukkit.configuration.file.FileConfiguration;

public interface FileManager {
	FileConfiguration getConfig();
	void saveDefaultConfig();
	void saveConfig();
	void reloadConfig();
}
