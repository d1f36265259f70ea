package me.brivivex.noghosthit.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import me.brivivex.noghosthit.NoGhostHit;

/**
 * The mod's settings, read from config/noghosthit.json in the game's folder.
 */
public class NoGhostHitConfig {

    private static final Path FILE = Path.of("config", "noghosthit.json");

    public int maxLatencyMs = 300;
    public int rollbackTicks = 6;
    public boolean strictMode = false;
    public float minAttackCooldown = 0.0f;
    public boolean logGhostHits = true;
    public double reachTolerance = 0.5;

    /**
     * Reads the file; writes the defaults there when it is absent, and falls back to them when it
     * can't be read.
     */
    public static NoGhostHitConfig load() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(FILE)) {
                return gson.fromJson(Files.readString(FILE), NoGhostHitConfig.class);
            }
            NoGhostHitConfig defaults = new NoGhostHitConfig();
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, gson.toJson(defaults));
            return defaults;
        } catch (IOException | JsonParseException e) {
            NoGhostHit.LOGGER.error("[NoGhostHit] Could not read {}, using defaults", FILE, e);
            return new NoGhostHitConfig();
        }
    }
}
