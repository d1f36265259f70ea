/*
 * Holds, in final fields, an entity's position, rotation, server tick and wall-clock time; the
 * handler creates one per player per tick for its rolling history buffer.
 */
package me.brivivex.noghosthit.util;

import net.minecraft.class_243;

/**
 * Stores a snapshot of an entity's position at a specific server tick.
 */
public class PositionSnapshot {
    public final class_243 position;
    public final float yaw;
    public final float pitch;
    public final long tick;
    public final long timestamp; // System.currentTimeMillis()

    public PositionSnapshot(class_243 position, float yaw, float pitch, long tick, long timestamp) {
        this.position = position;
        this.yaw = yaw;
        this.pitch = pitch;
        this.tick = tick;
        this.timestamp = timestamp;
    }

    /**
     * Offsets the stored position by a fixed 1.62 on Y, whatever the entity's pose.
     */
    public class_243 getEyePosition() {
        return position.method_1031(0.0, 1.62, 0.0);
    }

    @Override
    public String toString() {
        return String.format("PositionSnapshot{tick=%d, pos=(%.2f, %.2f, %.2f)}", tick, position.field_1352, position.field_1351, position.field_1350);
    }
}
