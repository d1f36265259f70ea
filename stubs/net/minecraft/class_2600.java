/*
 * Stand-in for the game's network thread helper (class_2600), which moves a packet read off the server
 * thread onto it. The stand-in server reads packets on its own thread: nothing to move. Not part of the mod.
 */
package net.minecraft;

public class class_2600 {
    public static void method_11074(class_2596 packet, class_2547 listener, class_3218 world) {
    }
}
