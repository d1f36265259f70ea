/* Stand-in for the game's client player (class_746); the mod's placeholder mixin targets it. Not part of the mod. */
package net.minecraft;

public class class_746 {
}
