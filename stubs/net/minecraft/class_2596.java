/* Stand-in for the game's packet type (class_2596). Not part of the mod. */
package net.minecraft;

public interface class_2596 {
}
