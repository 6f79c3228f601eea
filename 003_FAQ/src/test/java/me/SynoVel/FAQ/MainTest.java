package me.SynoVel.FAQ;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    static final Logger LOG = Logger.getLogger("Minecraft");
    static final String A = "[A] §6FAQ: §f", NO = A + "I'm sorry but this doesn't exists, do /FAQ Help for available key words\n";
    @Rule public TemporaryFolder plugins = new TemporaryFolder();

    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new File("target/classes"), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
        server.type("join A");
        server.type("join B");
        out.reset();
        for (String line : lines) server.type(line);
        server.stop();
        return out.toString("UTF-8");
    }

    @Test public void enableWritesConfigOnceAndLogs() throws Exception {
        List<String> log = new ArrayList<>();
        LOG.setFilter(record -> log.add(record.getMessage()));
        run();
        assertEquals(List.of("FAQ version 1.0.a by ExampleDev has been enabled for Bukkit 1.6", "FAQ by ExampleDev has been disabled"), log);
        Path config = plugins.getRoot().toPath().resolve("FAQ/config.yml");
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        Files.writeString(config, "Op: Ask B.");
        assertEquals(A + "Op: Ask B.\n" + A + "Admin: Ask an admin in chat.\n", run("A /faq op", "A /faq admin"));
        assertEquals("Op: Ask B.", Files.readString(config));
    }

    @Test public void joinGreets() throws Exception {
        assertEquals("[C] §6FAQ: §fThis server runs FAQ plugin to assist you.\n", run("join C"));
    }

    @Test public void faqAlone() throws Exception {
        assertEquals(A + "FAQ Plugin by ExampleDev, do /faq help for info\n", run("A /faq"));
    }

    @Test public void consoleRefused() throws Exception {
        assertEquals("§6FAQ: §f§cConsole is not supported in v1\n", run("faq help"));
    }

    @Test public void helpListsKeywordsUnderHeader() throws Exception {
        assertEquals(A + "use one of the keywords:\n[A] Op\n[A] Admin\n[A] Creative\n[A] Cant-build\n[A] Who-am-i\n[A] Hosted\n[A] Rules\n",
                run("A /faq HELP"));
    }

    @Test public void keywordInAnyCaseOrUnknown() throws Exception {
        assertEquals(A + "Rules: Be kind.\n" + NO, run("A /faq rULES", "A /faq x"));
    }

    @Test public void opInAnyCaseSentToOnlinePlayerOnly() throws Exception {
        assertEquals("[B] §6FAQ: §fOP: The owner gives op.\n" + A + "C is not online!\n[A] /faq [help|keyword|player op]\n",
                run("A /faq B OP", "A /faq C op"));
    }

    @Test public void tooManyArguments() throws Exception {
        assertEquals(A + "Too many arguments...at least for now\n", run("A /faq B op x"));
    }
}
