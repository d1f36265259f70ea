/*
 * Stand-in for Fabric's loader and the game client with its built-in server: starts Mixin, adds the
 * mod's mixin configs, calls its "main" then "client" entrypoints, makes the client player and runs
 * the stand-in server. Not part of the mod.
 */
package net.fabricmc.loader.standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launch {
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader parent = Launch.class.getClassLoader();
        JsonObject mod;
        // Only this one fabric.mod.json is read; Fabric's loader reads one from each mod it finds.
        try (Reader in = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        StandInMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        ClassLoader game = new GameClassLoader(parent, StandInMixinService.transformerFactory.createTransformer());

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Entries must be plain strings here; Fabric also accepts objects that name an adapter and
        // a value.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(game, name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(game, name.getAsString())).onInitializeClient();
        }
        create(game, "net.minecraft.class_746");
        ((Runnable) create(game, "net.minecraft.server.StandInServer")).run();
    }

    private static Object create(ClassLoader loader, String name) throws ReflectiveOperationException {
        return loader.loadClass(name).getDeclaredConstructor().newInstance();
    }
}
