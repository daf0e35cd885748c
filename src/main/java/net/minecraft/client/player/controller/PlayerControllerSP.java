package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;

/**
 * The single-player controller: the base behaviour, acting on the local world with no packets.
 */
public class PlayerControllerSP extends PlayerController {
	public PlayerControllerSP(Minecraft minecraft) {
		super(minecraft);
	}
}
