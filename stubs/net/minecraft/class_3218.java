/* Stand-in for the game's server world (class_3218). Not part of the mod. */
package net.minecraft;

public class class_3218 extends class_1937 {
}
