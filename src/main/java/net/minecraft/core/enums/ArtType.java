/*
 * Seven named art kinds; declaration order fixes each constant's ordinal.
 */
package net.minecraft.core.enums;

public enum ArtType {
	Kebab, Aztec, Alban, Aztec2, Bomb, Plant, Wasteland
}
