/* Stand-in for the game's server network handler (class_3244): it lands attacks and interactions. Not part of the mod. */
package net.minecraft;

public class class_3244 implements class_2547 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }

    public void onPlayerInteractEntity(class_2824 packet) {
        class_2600.method_11074(packet, this, field_14140.method_51469());
        class_1297 target = packet.method_12248(field_14140.method_51469());
        if (target == null) {
            System.out.println(field_14140.method_5477().getString() + " aimed at no entity");
            return;
        }
        String names = field_14140.method_5477().getString() + " -> " + target.method_5477().getString();
        // This only prints a line; the game's handler applies the attack or interaction to the
        // entity itself.
        packet.method_34209(new class_2824.class_5908() {
            @Override public void method_34219(class_1268 hand) { System.out.println(names + ": interaction"); }
            @Override public void method_34220(class_1268 hand, class_243 pos) { System.out.println(names + ": interaction"); }
            @Override public void method_34218() { System.out.println(names + ": attack landed"); }
        });
    }
}
