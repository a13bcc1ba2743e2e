/*
 * Holds warps.yml, read from the plugin's data folder, as an in-memory YAML configuration. The
 * first getConfig call triggers reloadConfig, which parses the file and layers the warps.yml
 * packaged in the jar underneath as defaults. saveDefaultConfig extracts the packaged copy only if
 * the file is absent, and saveConfig persists changes made through getConfig.
 */
package me.dorralio.LekkerWarps.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;

import me.dorralio.LekkerWarps.LekkerWarps;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class WarpsFileManager implements FileManager {
	
	//private variables
	private LekkerWarps plugin;
	private File WarpsFile;
	private FileConfiguration WarpsData;
	private String yml = "warps.yml";
	
	//constructor
	public WarpsFileManager(LekkerWarps plugin) {this.plugin = plugin;}
	
	//gets the contents for the file
	public FileConfiguration getConfig() {
		if (WarpsData == null) {
			this.reloadConfig();
		}
		return WarpsData;
	}
	//copies the bundled default file if it doesn't exist yet
	public void saveDefaultConfig() {
		
		WarpsFile = new File(plugin.getDataFolder(),yml);
	
		if(!WarpsFile.exists()) {
			plugin.saveResource(yml, false);
			return;
		}
	}
	//reloads the file
	public void reloadConfig() {
		if (WarpsFile == null) {
			WarpsFile = new File(plugin.getDataFolder(), yml);
		}
		
		// A missing file yields an empty configuration, so reads then fall back to the defaults.
		WarpsData = YamlConfiguration.loadConfiguration(WarpsFile);
		
		InputStream defaultStream = plugin.getResource(yml);
		if (defaultStream!=null) {
			YamlConfiguration defaultconfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
			WarpsData.setDefaults(defaultconfig);
		}
	}
	//saves the contents to the file
	public void saveConfig() {
		// Skips writing until data has been loaded, even if saveDefaultConfig already set the
		// file.
		if (WarpsFile == null || WarpsData == null) {
			return;
		}
		try {
			WarpsData.save(WarpsFile);
		}catch(IOException e) {
			plugin.getLogger().log(Level.SEVERE, "Could not save config to "+yml,e);
		}
	}

}
