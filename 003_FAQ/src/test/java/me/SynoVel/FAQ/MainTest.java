/*
 * Runs FAQ commands through ServerHarness.run and compares the chat output and the enable and
 * disable log lines with fixed strings, covering help, keyword lookup, sending to a player and a
 * command with too many arguments.
 */
package me.SynoVel.FAQ;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import java.util.*;

import org.junit.Test;

public class MainTest extends ServerHarness {
    static final String NO = A + "I'm sorry but this doesn't exists, do /FAQ Help for available key words\n";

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

    @Test public void helpListsKeywordsUnderHeader() throws Exception {
        assertEquals(A + "use one of the keywords:\n[A] Op\n[A] Admin\n[A] Creative\n[A] Cant-build\n[A] Who-am-i\n[A] Hosted\n[A] Rules\n",
                run("A /faq HELP"));
    }

    @Test public void keywordInAnyCaseOrUnknown() throws Exception {
        assertEquals(A + "Rules: Be kind.\n" + NO, run("A /faq rULES", "A /faq x"));
    }

    @Test public void opInAnyCaseSentToOnlinePlayerOnly() throws Exception {
        // When the answer is sent to a player, the key is echoed as typed, so OP gives "OP:". A
        // keyword asked alone is shown as spelled in the config, so rULES gives "Rules:".
        assertEquals("[B] §6FAQ: §fOP: The owner gives op.\n" + A + "C is not online!\n[A] /faq [help|keyword|player op]\n",
                run("A /faq B OP", "A /faq C op"));
    }

    @Test public void tooManyArguments() throws Exception {
        // No usage line follows, so this path returns true from the handler.
        assertEquals(A + "Too many arguments...at least for now\n", run("A /faq B op x"));
    }
}
