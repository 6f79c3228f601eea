// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), WHITE('f'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
