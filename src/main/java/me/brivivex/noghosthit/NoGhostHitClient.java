/*
 * Client-side entry point that only logs one line at client initialization.
 */
package me.brivivex.noghosthit;

import net.fabricmc.api.ClientModInitializer;

public class NoGhostHitClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        NoGhostHit.LOGGER.info("[NoGhostHit] Client side loaded.");
    }
}
