/* Stand-in for the game's packet listener type (class_2547). Not part of the mod. */
package net.minecraft;

public interface class_2547 {
}
