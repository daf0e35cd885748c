/*
 * Six sound categories; declaration order fixes each constant's ordinal.
 */
package net.minecraft.core.sound;

public enum SoundCategory {
	MUSIC, WORLD_SOUNDS, ENTITY_SOUNDS, CAVE_SOUNDS, GUI_SOUNDS, WEATHER_SOUNDS
}
