/*
 * Fabric entry point that loads the config and builds the one hit validation handler at startup,
 * then exposes both through static getters used by the mixins. Both getters return null until
 * onInitialize has run, so any caller relies on mod initialization happening first.
 */
package me.brivivex.noghosthit;

import me.brivivex.noghosthit.config.NoGhostHitConfig;
import me.brivivex.noghosthit.handler.HitValidationHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoGhostHit implements ModInitializer {

    public static final String MOD_ID = "noghosthit";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static NoGhostHitConfig config;
    private static HitValidationHandler hitHandler;

    @Override
    public void onInitialize() {
        LOGGER.info("[NoGhostHit] Initializing - by ModAuthor");

        // Load config
        config = NoGhostHitConfig.load();

        // Init hit validation system
        hitHandler = new HitValidationHandler(config);

        // Echoes the rollback limits read from config so startup output shows the values in
        // effect.
        LOGGER.info("[NoGhostHit] Loaded config: maxLatencyMs={}, rollbackTicks={}, strictMode={}",
            config.maxLatencyMs, config.rollbackTicks, config.strictMode);
        LOGGER.info("[NoGhostHit] Ghost hit prevention active!");
    }

    public static NoGhostHitConfig getConfig() { return config; }
    public static HitValidationHandler getHitHandler() { return hitHandler; }
}
