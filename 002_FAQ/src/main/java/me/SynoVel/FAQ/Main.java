/*
 * Answers frequently asked questions on a Bukkit server by looking up capitalized keywords in the
 * plugin's config and sending the stored text as chat. It greets each joining player with a notice
 * and handles the FAQ command in three forms: no arguments, a single keyword, or a player name
 * followed by a keyword.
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

	String version = "1.1.a";
	String versionfor = "Bukkit 1.6";
	Logger log = Logger.getLogger("Minecraft");
	String Prefix = ChatColor.GOLD + "FAQ: " + ChatColor.WHITE;
	
	public void onEnable() {
		log.info("FAQ version "+version+" by ExampleDev has been enabled for " + versionfor);
		// Copying defaults and saving the default config make the bundled keyword entries and the
		// List section available to getConfig().
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		log.info("FAQ by ExampleDev has been disabled");
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt){
		Player player = evt.getPlayer(); 
		player.sendMessage(Prefix + "This server runs FAQ plugin to assist you." );
	}
	
	/**
	 * Console senders are turned away before any argument is read, so the later code can cast the
	 * sender to Player.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Prefix + ChatColor.RED + "Console is not supported in v1");
			return true;
		} else {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("FAQ")){
				if(args.length==0) {
					player.sendMessage(Prefix + "FAQ Plugin by ExampleDev, do /faq help for info");
					return true;
				}
				if(args.length==1) {
						// Config keys are capitalized, so normalize the keyword first
						args[0] = args[0].substring(0, 1).toUpperCase() + args[0].substring(1).toLowerCase();
						String exists = getConfig().getString(args[0]);
						// Because the keyword was already normalized, help, HELP and Help all
						// reach this branch, which lists the List entries without the prefix.
						if(args[0].equalsIgnoreCase("Help")) {
						player.sendMessage(Prefix + "use one of the keywords:");
						for(String s  : getConfig().getStringList("List")){
							player.sendMessage(s);
						}
						return true;
						}
						// A null value means the config has no string at that key, so the keyword
						// is unknown.
						if(exists == null) {
							player.sendMessage(Prefix + "I'm sorry but this doesn't exists, do /FAQ Help for available key words");
							return true;
						}
						player.sendMessage(Prefix + args[0] + ": " + getConfig().getString(args[0]));
						return true;
						
				} 
					// With two or more arguments, the first is taken as the name of an online
					// player.
					Player user = Bukkit.getServer().getPlayer(args[0]);
					if (args.length ==2) {
						if (user == null) {
							sender.sendMessage(Prefix + args[0] + " is not online!");
							return true;
						}
						// This is a reference comparison: it is true only when the named player is
						// the sender.
						if(user == sender) {
							player.sendMessage(Prefix + "You can't send a message to yourself - don't use username.");
							return true;
						}
						// The keyword is normalized like the single form, so rULES becomes Rules.
						args[1] = args[1].substring(0, 1).toUpperCase() + args[1].substring(1).toLowerCase();
						String exists = getConfig().getString(args[1]);
						if(exists == null) {
							player.sendMessage(Prefix + "I'm sorry but this doesn't exists, do /FAQ Help for available key words");
							return true;
						}
						player.sendMessage(Prefix + args[1]+": has been sent to "+args[0]);
						user.sendMessage(Prefix + args[1] + ": " + getConfig().getString(args[1]));
						return true;
					}
						if (args.length >= 3){
							player.sendMessage(Prefix + "Too many arguments...at least for now");
							// Returning false makes Bukkit show the command's usage text.
							return false;
						}
			}
		}
		// Reached when the command name is not FAQ.
		return true;
	}
}
