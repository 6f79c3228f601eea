// Stand-in for the game server and its host, which no registry serves: it loads one plug-in by its
// plugin.yml and runs the lines typed to it, as the README shows.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public Server(File pluginFile, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        // Each new Server overwrites the static one here, whereas Bukkit.setServer refuses a
        // second server.
        Bukkit.server = this;
        ClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()});
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    /**
     * Exact, case-sensitive lookup that gives null for anyone who has not joined. Bukkit's
     * getPlayer(String) also matches a case-insensitive name prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void type(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length == 2) {
            players.put(words[1], new Player(words[1], out));
            pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
            return;
        }
        CommandSender sender = out::println;
        if (words.length > 1 && words[1].startsWith("/")) {
            sender = players.getOrDefault(words[0], new Player(words[0], out));
            words = Arrays.copyOfRange(words, 1, words.length);
        }
        String label = words[0].replaceFirst("^/", "");
        Map<String, String> command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
        } else if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.get("usage").replace("<command>", label));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            server.type(line);
        }
        server.stop();
    }
}
