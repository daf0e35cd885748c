/*
 * Seven directions, NONE first; each is paired with one Side constant.
 */
package net.minecraft.core.util.helper;

public enum Direction {
	NONE, DOWN, UP, NORTH, SOUTH, WEST, EAST
}
