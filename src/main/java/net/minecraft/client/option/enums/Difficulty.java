/*
 * Difficulty levels, from PEACEFUL at ordinal 0 to HARD at 3.
 */
package net.minecraft.client.option.enums;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
