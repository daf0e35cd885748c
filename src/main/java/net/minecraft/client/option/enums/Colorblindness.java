/*
 * Colour-blindness modes, with NONE first at ordinal 0.
 */
package net.minecraft.client.option.enums;

public enum Colorblindness {
	NONE, PROTANOPIA, DEUTERANOPIA, TRITANOPIA
}
