// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
