package me.brivivex.noghosthit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.standin.Launch;

import org.junit.jupiter.api.Test;

/**
 * Starts the mod the way the game does, through the stand-in loader and Mixin, and plays a session.
 */
class NoGhostHitStartTest {

    @Test
    void sessionRunsThroughTheMixedInMod() throws Exception {
        Path configFile = Path.of("config", "noghosthit.json");
        Files.deleteIfExists(configFile);
        String session = "join A 0 64 0\njoin B 2 64 0\ntick 2\ncount\nattack A B\nmove B 10 64 0\n"
            + "attack A B\ninteract A B\nattack A C\nleave B\ncount\n";
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(session.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Launch.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        assertTrue(Files.exists(configFile));
        // The second attack, out of reach, never lands; the interaction and the attack on nobody pass.
        assertEquals(List.of("tracked players: 2", "A -> B: attack landed", "A -> B: interaction",
                "A aimed at no entity", "tracked players: 1"),
            out.toString(StandardCharsets.UTF_8).lines().filter(line -> !line.startsWith("[")).toList());
    }
}
