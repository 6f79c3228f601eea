/*
 * Bukkit plugin that greets each joining player and answers the /faq command from its config.
 * Enabling copies config defaults, saves the default config and registers the plugin as its own
 * join listener. Commands from non-players are refused; players get branches by argument count:
 * none prints credits, one shows a keyword's config text, two forwards the "op" entry to an online
 * player, three or more reports too many arguments.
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

public class Main extends JavaPlugin implements
Listener{
	String version = "1.0.a";
	String versionfor = "Bukkit 1.6";
	Logger log =Logger.getLogger("Minecraft");
	/**
	 * Put in front of every message the plugin sends: a gold label followed by white text.
	 */
	String Prefix = ChatColor.GOLD + "FAQ: "+ChatColor.WHITE;
	
	public void onEnable(){
		this.log.info("FAQ version " + this.version + " by ExampleDev has been enabled for " + this.versionfor);
		// Lets keys missing from the saved config take their bundled default values.
		getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}
	public void onDisable(){
	this.log.info("FAQ by ExampleDev has been disabled");		
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt){
	    Player player = evt.getPlayer();	    
	    player.sendMessage(Prefix + "This server runs FAQ plugin to assist you.");
    }
	
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(Prefix + ChatColor.RED + "Console is not supported in v1");
			return true;
		}
			
		
		Player player = (Player)sender;
		
		if (cmd.getName().equalsIgnoreCase("FAQ")){
			//Show's dev info -- only when no arguments used
				if(args.length == 0){
					player.sendMessage(Prefix + "FAQ Plugin by ExampleDev, do /faq help for info");
				return true;
				}
				if(args.length==1){
					// Capitalizes the keyword to match config keys, e.g. "rULES" becomes "Rules"
					// before the lookup.
					args[0] = args[0].substring(0, 1).toUpperCase() + args[0].substring(1).toLowerCase();
					String exists = getConfig().getString(args[0]);
					// Help is tested after the lookup, so a "Help" config key is never shown; the
					// keyword list comes from the "List" string list.
					if (args[0].equalsIgnoreCase("Help")){
						player.sendMessage(Prefix + "use one of the keywords:");
						for (String s : getConfig().getStringList("List")){
							player.sendMessage(s);
						}
						return true;
					}
					if (exists == null){
						player.sendMessage(Prefix + "I'm sorry but this doesn't exists, do /FAQ Help for available key words");
						return true;
					}
					else {
						player.sendMessage(Prefix + args[0]+": "+getConfig().getString(args[0]));
						return true;
					}
				}
				else{
				// The lookup runs for two or more arguments, but only the two-argument branch uses
				// the target.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (args.length==2){
					if ( target == null){
						sender.sendMessage(Prefix + args[0] + " is not online!");
						// Returning false makes Bukkit show the command's usage text; a second
						// word other than "op" gets no reply at all.
						return false;
					}
					// Only "op", in any case, is forwarded to the target, and its text is
					// read from the config key "Op".
					if ("op".equalsIgnoreCase(args[1])){
						target.sendMessage(Prefix + args[1] + ": " + getConfig().getString("Op"));
						return true;
				
					}
				}
				if (args.length >= 3){
					player.sendMessage(Prefix + "Too many arguments...at least for now");
				
				}
		}
		return true;
		}
		return true;
	}
		
	}
