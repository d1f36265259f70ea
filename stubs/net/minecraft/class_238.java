/* Stand-in for the game's box (class_238), with only the members the mod calls. Not part of the mod. */
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(class_243 min, class_243 max) {
        field_1323 = min.field_1352;
        field_1322 = min.field_1351;
        field_1321 = min.field_1350;
        field_1320 = max.field_1352;
        field_1325 = max.field_1351;
        field_1324 = max.field_1350;
    }

    public class_238 method_997(class_243 o) {
        return new class_238(new class_243(field_1323 + o.field_1352, field_1322 + o.field_1351, field_1321 + o.field_1350),
            new class_243(field_1320 + o.field_1352, field_1325 + o.field_1351, field_1324 + o.field_1350));
    }

    public class_238 method_1014(double a) {
        return new class_238(new class_243(field_1323 - a, field_1322 - a, field_1321 - a),
            new class_243(field_1320 + a, field_1325 + a, field_1324 + a));
    }

    /**
     * A point on a max edge counts as inside here; the game's box excludes its max edges.
     */
    public boolean method_1006(class_243 p) {
        return p.field_1352 >= field_1323 && p.field_1352 <= field_1320
            && p.field_1351 >= field_1322 && p.field_1351 <= field_1325
            && p.field_1350 >= field_1321 && p.field_1350 <= field_1324;
    }
}
