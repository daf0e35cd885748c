/*
 * Render distances, from TINY at ordinal 0 up to EXTREME at 4.
 */
package net.minecraft.client.option.enums;

public enum RenderDistance {
	TINY, SHORT, NORMAL, FAR, EXTREME
}
