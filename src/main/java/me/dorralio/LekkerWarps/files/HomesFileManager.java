/*
 * Keeps homes.yml from the plugin's data folder in memory as a YAML configuration. getConfig loads
 * it lazily through reloadConfig, which also attaches the bundled homes.yml from the jar as
 * defaults for keys the file lacks. saveDefaultConfig copies that bundled file out only when none
 * exists yet, and saveConfig writes the in-memory data back to disk.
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

public class HomesFileManager implements FileManager {
	
	//private variables
	private LekkerWarps plugin;
	private File HomesFile;
	private FileConfiguration HomesData;
	private String yml = "homes.yml";
	
	//constructor
	public HomesFileManager(LekkerWarps plugin) {this.plugin = plugin;}
	
	//gets the contents for the file
	public FileConfiguration getConfig() {
		if (HomesData == null) {
			this.reloadConfig();
		}
		return HomesData;
	}
	//copies the bundled default file if it doesn't exist yet
	public void saveDefaultConfig() {
		
		HomesFile = new File(plugin.getDataFolder(),yml);
	
		if(!HomesFile.exists()) {
			plugin.saveResource(yml, false);
			return;
		}
	}
	//reloads the file
	public void reloadConfig() {
		if (HomesFile == null) {
			HomesFile = new File(plugin.getDataFolder(), yml);
		}
		
		HomesData = YamlConfiguration.loadConfiguration(HomesFile);
		
		// Defaults answer reads of missing keys but are not written by saveConfig.
		InputStream defaultStream = plugin.getResource(yml);
		if (defaultStream!=null) {
			YamlConfiguration defaultconfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
			HomesData.setDefaults(defaultconfig);
		}
	}
	//saves the contents to the file
	public void saveConfig() {
		// Calling only saveDefaultConfig sets the file but not the data, so nothing is saved.
		if (HomesFile == null || HomesData == null) {
			return;
		}
		try {
			HomesData.save(HomesFile);
		}catch(IOException e) {
			plugin.getLogger().log(Level.SEVERE, "Could not save config to "+yml,e);
		}
	}

}
