// Stand-in for the game's block sound kinds.
package net.minecraft.core.enums;

public enum EnumBlockSoundEffectType {
	PLACED, MINED, DIG, ENTITY_LAND
}
