/* Stand-in for Fabric's client entrypoint interface. Not part of the mod. */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
