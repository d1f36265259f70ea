/*
 * Checks load() against the file on disk. When the file is absent, the defaults come back and are
 * written out. Values in the file replace the defaults. Text that cannot be parsed gives the
 * defaults and the file is left as written. Each test starts with the file deleted and the config
 * folder present.
 */
package me.brivivex.noghosthit.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NoGhostHitConfigTest {

    private static final Path FILE = Path.of("config", "noghosthit.json");

    @BeforeEach
    void removeFile() throws IOException {
        Files.deleteIfExists(FILE);
        // The folder must exist before the tests below write the file themselves, since
        // Files.writeString does not create parent folders.
        Files.createDirectories(FILE.getParent());
    }

    @Test
    void absentFileGivesDefaultsAndWritesThem() {
        assertEquals(0.5, NoGhostHitConfig.load().reachTolerance);
        assertTrue(Files.exists(FILE));
    }

    @Test
    void fileValuesAreRead() throws IOException {
        Files.writeString(FILE, "{\"maxLatencyMs\": 150, \"strictMode\": true, \"reachTolerance\": 1.0}");
        NoGhostHitConfig config = NoGhostHitConfig.load();
        assertEquals(150, config.maxLatencyMs);
        assertTrue(config.strictMode);
        assertEquals(1.0, config.reachTolerance);
    }

    @Test
    void unparseableFileGivesDefaultsAndIsLeftAlone() throws IOException {
        Files.writeString(FILE, "{maxLatencyMs: [");
        assertEquals(300, NoGhostHitConfig.load().maxLatencyMs);
        assertEquals("{maxLatencyMs: [", Files.readString(FILE));
    }
}
