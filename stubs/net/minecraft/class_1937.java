/* Stand-in for the game's world (class_1937): its entities and its time. Not part of the mod. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final Map<Integer, class_1297> entities = new HashMap<>();
    public long time;

    public long method_8510() {
        return time;
    }
}
