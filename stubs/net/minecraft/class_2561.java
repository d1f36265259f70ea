/* Stand-in for the game's text (class_2561), with only the member the mod calls. Not part of the mod. */
package net.minecraft;

public interface class_2561 {
    String getString();
}
