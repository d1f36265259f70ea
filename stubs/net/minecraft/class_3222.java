/* Stand-in for the game's server player (class_3222), with only the members the mod calls. Not part of the mod. */
package net.minecraft;

public class class_3222 extends class_1297 {
    public float attackCooldown = 1.0f;

    public class_3222(class_3218 world, String name, class_243 pos) {
        super(world, name, pos);
    }

    public float method_7261(float baseTime) {
        return attackCooldown;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public void tick() {
    }

    public void onDisconnect() {
    }
}
