// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private File configFile;
    private String defaults;
    private FileConfiguration config;

    /** Called by the server before onEnable: the data folder's config.yml, with the bundled one as defaults. */
    public void init(File dataFolder) throws IOException {
        configFile = new File(dataFolder, "config.yml");
        defaults = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
        // The config is read once here. Bukkit loads it lazily in getConfig and offers
        // reloadConfig and saveConfig, which this stub lacks.
        config = new FileConfiguration(configFile.exists() ? Files.readString(configFile.toPath()) : "", defaults);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.writeString(configFile.toPath(), defaults);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
