/* Stand-in for Fabric's main entrypoint interface. Not part of the mod. */
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
