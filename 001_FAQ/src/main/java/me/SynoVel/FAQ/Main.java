/*
 * Bukkit plugin that greets each joining player and answers /faq questions from its config file.
 * onEnable merges the bundled default config into the loaded one, writes config.yml, and registers
 * the plugin as a listener so onPlayerJoin fires. onCommand reads the config on each call, so the
 * answers come from the "List" entry and from string keys such as "Op", "Admin" and "Hosted".
 */
package me.SynoVel.FAQ;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	//Version
	String version = "0.1.a";
    //Bukkit version this is built for
	String versionfor = "Bukkit 1.6";
	//Create log
    Logger log = Logger.getLogger("Minecraft");
    //Create the Chat prefix
    String Prefix = ChatColor.GOLD + "FAQ: " + ChatColor.WHITE;
    
    //Enable log, load config and register events
    public void onEnable(){ 
    	log.info("FAQ version " + version + " by ExampleDev has been enabled for " + versionfor);
    	// Copying defaults fills in any keys that the loaded config lacks. saveDefaultConfig
    	// writes the bundled file only when no config.yml exists yet.
    	getConfig().options().copyDefaults(true);
    	this.saveDefaultConfig();
    	// Without this registration onPlayerJoin would never be called and no greeting would be
    	// sent.
    	this.getServer().getPluginManager().registerEvents(this, this);
    	} 
    //Disable log
    public void onDisable() { log.info("FAQ by ExampleDev has been disabled"); }
    	
    @EventHandler
  	public void onPlayerJoin(PlayerJoinEvent evt) {
  	//Create player login message
  	  	Player player = evt.getPlayer();
  	  	player.sendMessage(Prefix + "This server runs FAQ plugin to assist you.");
    }
    	
    	//Handle commands
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
    	// Console senders are stopped here, before the cast to Player below.
    	if (!(sender instanceof Player)) {
                sender.sendMessage(Prefix + ChatColor.RED + "Console is not supported in v1");
                return true;
            }
      		Player player = (Player) sender;

    if (cmd.getName().equalsIgnoreCase("FAQ")) {
    	if (args.length == 0) {
    		player.sendMessage(Prefix + "FAQ Plugin by ExampleDev, do /faq help for info");
    			return true;
    	}
    	if (args.length == 1) {
    		if (args[0].equalsIgnoreCase("Help")) {  			
    			// Each entry of the "List" string list goes out as its own chat line.
    			for (String s : getConfig().getStringList("List")) {
    				player.sendMessage(Prefix + s);
    			}
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("Op")) {
    			player.sendMessage(Prefix + getConfig().getString("Op"));
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("Admin")) {
    			player.sendMessage(Prefix + getConfig().getString("Admin"));
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("Creative")) {
    			player.sendMessage(Prefix + getConfig().getString("Creative"));
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("Cant-build")) {
    			player.sendMessage(Prefix + getConfig().getString("Cant-build"));
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("Who-am-i")) {
    			player.sendMessage(Prefix + getConfig().getString("Who-am-i"));
    			return true;
    		}
    		if (args[0].equalsIgnoreCase("Hosted")) {
    			player.sendMessage(Prefix + getConfig().getString("Hosted"));
    			return true;
    		}
    		else {
    			player.sendMessage(Prefix + "I'm sorry but this doesn't exists, do /FAQ help for available key words");
    			return true;
    		}
    	}
    	// Reached only with two or more arguments; for "/faq Steve op", "Steve" is looked up among
    	// online players and null means not found.
    	Player target = Bukkit.getServer().getPlayer(args[0]);
    	if (args.length == 2) {
    		if (target == null) {
    			sender.sendMessage(Prefix + args[0] + " is not online!");
    			// Returning false makes Bukkit show the command's usage message as well.
    			return false;
    		}
    		// "op" is the only second word handled; any other word falls through to the false
    		// return.
    		if (args[1].equalsIgnoreCase("op")) {
    			target.sendMessage(Prefix + "Op: " + getConfig().getString("Op"));
    			return true;
    		}
    	}
    	// This message is sent, but execution still ends at the false return below.
    	if (args.length >= 3) {
    		player.sendMessage(Prefix + "Too many arguments...at least for now");
    	}
    }
	// Unhandled two-word forms, three or more arguments, and non-FAQ commands all return false.
	return false;
    }
}
