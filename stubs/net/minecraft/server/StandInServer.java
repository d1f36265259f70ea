/*
 * Stand-in for the game's server: one world whose players join, move, tick, attack, interact and leave,
 * one command a line on standard input. Not part of the mod.
 */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import me.brivivex.noghosthit.NoGhostHit;

import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

public class StandInServer implements Runnable {
    private final class_3218 world = new class_3218();
    private final Map<String, class_3244> handlers = new LinkedHashMap<>();

    @Override
    public void run() {
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] w = in.nextLine().trim().split("\\s+");
            class_3244 handler = handlers.get(w.length > 1 ? w[1] : "");
            switch (w[0]) {
                case "join" -> handlers.put(w[1], new class_3244(new class_3222(world, w[1], position(w))));
                case "move" -> handler.field_14140.pos = position(w);
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                        // Time moves only on a tick command, by one per tick; the game's server
                        // advances it on its own, twenty times a second.
                        world.time++;
                        handlers.values().forEach(h -> h.field_14140.tick());
                    }
                }
                case "attack", "interact" -> {
                    class_3244 target = handlers.get(w[2]);
                    handler.onPlayerInteractEntity(new class_2824(target == null ? -1 : target.field_14140.id, w[0].equals("attack")));
                }
                case "cooldown" -> handler.field_14140.attackCooldown = Float.parseFloat(w[2]);
                case "leave" -> {
                    handlers.remove(w[1]);
                    world.entities.remove(handler.field_14140.id);
                    handler.field_14140.onDisconnect();
                }
                case "count" -> System.out.println("tracked players: " + NoGhostHit.getHitHandler().getTrackedPlayerCount());
                case "" -> { }
                default -> System.out.println("unknown command: " + w[0]);
            }
        }
    }

    private static class_243 position(String[] w) {
        return new class_243(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
    }
}
