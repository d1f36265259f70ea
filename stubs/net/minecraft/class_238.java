/* Stand-in for the game's box (class_238), with only the members the mod calls. Not part of the mod. */
package net.minecraft;

public class class_238 {
    private final class_243 min, max;

    public class_238(class_243 min, class_243 max) {
        this.min = min;
        this.max = max;
    }

    public class_238 method_997(class_243 offset) {
        return new class_238(min.method_1031(offset.field_1352, offset.field_1351, offset.field_1350),
            max.method_1031(offset.field_1352, offset.field_1351, offset.field_1350));
    }

    public class_238 method_1014(double amount) {
        return new class_238(min.method_1031(-amount, -amount, -amount), max.method_1031(amount, amount, amount));
    }

    public boolean method_1006(class_243 p) {
        return p.field_1352 >= min.field_1352 && p.field_1352 <= max.field_1352
            && p.field_1351 >= min.field_1351 && p.field_1351 <= max.field_1351
            && p.field_1350 >= min.field_1350 && p.field_1350 <= max.field_1350;
    }
}
