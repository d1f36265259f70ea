/* Stand-in for the game's entity (class_1297), with only the members the mod calls. Not part of the mod. */
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1297 {
    private static int nextId;
    public final int id = nextId++;
    private final class_1937 world;
    private final String name;
    public class_243 pos;
    public float yaw, pitch;

    public class_1297(class_1937 world, String name, class_243 pos) {
        this.world = world;
        this.name = name;
        this.pos = pos;
        world.entities.put(id, this);
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477() {
        return () -> name;
    }

    public class_243 method_19538() {
        return pos;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** Eyes at a standing player's height. */
    public class_243 method_33571() {
        return pos.method_1031(0, 1.62, 0);
    }

    /** A player-sized box, 0.6 wide and 1.8 high, standing on the position. */
    public class_238 method_5829() {
        return new class_238(pos.method_1031(-0.3, 0, -0.3), pos.method_1031(0.3, 1.8, 0.3));
    }

    public class_1937 method_37908() {
        return world;
    }
}
