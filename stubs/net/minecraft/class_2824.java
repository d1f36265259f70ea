/* Stand-in for the game's interact-entity packet (class_2824): an attack or an interaction on an entity id. Not part of the mod. */
package net.minecraft;

public class class_2824 implements class_2596 {
    private final int entityId;
    private final boolean attack;

    public class_2824(int entityId, boolean attack) {
        this.entityId = entityId;
        this.attack = attack;
    }

    public void method_34209(class_5908 handler) {
        if (attack) {
            handler.method_34218();
        } else {
            handler.method_34219(class_1268.field_5808);
        }
    }

    public class_1297 method_12248(class_3218 world) {
        return world.entities.get(entityId);
    }

    public interface class_5908 {
        void method_34219(class_1268 hand);

        void method_34220(class_1268 hand, class_243 pos);

        void method_34218();
    }
}
