package me.dorralio.LekkerWarps.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import me.dorralio.LekkerWarps.LekkerWarps;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Does not implement FileManager; it has no save and its file name comes from the main config.
 */
public class LanguageFileManager {
	//private variables
	private LekkerWarps plugin;
	private File LangFile;
	private FileConfiguration LangData;
	private String yml = "eng.yml";
	
	//constructors
	public LanguageFileManager(LekkerWarps plugin) {this.plugin = plugin;}
	
	public void initialize() {
		// The "lang" entry replaces "eng.yml"; if it is absent the name becomes null.
		yml = plugin.getConfig().getString("lang");
		
		// This path is relative to the server's working folder, unlike reloadConfig's fallback
		// which uses the data folder.
		LangFile = new File("plugins/LekkerWarps/Languages/"+yml);
		
		if (!LangFile.exists()) {
			try {
				// Saving the freshly loaded, empty configuration creates the language file when it
				// does not exist. The load sets the bundled defaults, which the save leaves out.
				this.reloadConfig();
				LangData.save(LangFile);
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public FileConfiguration getConfig() {
		if (LangData == null) {
			this.reloadConfig();
		}
		return LangData;
	}
	public void reloadConfig() {
		if (LangFile == null) {
			LangFile = new File(plugin.getDataFolder(), yml);
		}
		
		LangData = YamlConfiguration.loadConfiguration(LangFile);
		
		// Defaults are looked up in the jar under the chosen file name, so only bundled language
		// names get defaults.
		InputStream defaultStream = plugin.getResource(yml);
		if (defaultStream!=null) {
			YamlConfiguration defaultconfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
			LangData.setDefaults(defaultconfig);
		}
	}
}
