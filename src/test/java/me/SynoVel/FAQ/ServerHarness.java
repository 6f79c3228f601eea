/*
 * Base class for the plug-in tests. run starts a fresh Server over target/classes with a temporary
 * plugins folder, joins A and B, types the given lines, stops the server and returns what was
 * printed. JUnit also runs the tests declared here for each subclass.
 */
package me.SynoVel.FAQ;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Runs the module's plug-in in the stand-in server; its tests are the jobs all three versions do alike. */
public abstract class ServerHarness {
    static final Logger LOG = Logger.getLogger("Minecraft");
    static final String A = "[A] §6FAQ: §f";
    @Rule public TemporaryFolder plugins = new TemporaryFolder();

    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new File("target/classes"), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
        server.type("join A");
        server.type("join B");
        // Drops the two join greetings, so results hold only what the given lines print.
        out.reset();
        for (String line : lines) server.type(line);
        // Stopping calls onDisable, which the tests need to see the disable log line.
        server.stop();
        return out.toString("UTF-8");
    }

    @Test public void joinGreets() throws Exception {
        assertEquals("[C] §6FAQ: §fThis server runs FAQ plugin to assist you.\n", run("join C"));
    }

    @Test public void faqAlone() throws Exception {
        assertEquals(A + "FAQ Plugin by ExampleDev, do /faq help for info\n", run("A /faq"));
    }

    @Test public void consoleRefused() throws Exception {
        // Without a leading slash on the second word, the line comes from the console, whose
        // messages carry no [name] tag.
        assertEquals("§6FAQ: §f§cConsole is not supported in v1\n", run("faq help"));
    }
}
