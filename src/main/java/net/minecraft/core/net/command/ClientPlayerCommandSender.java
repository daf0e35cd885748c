/*
 * Represents the local player as a command sender, showing replies in the in-game chat and taking
 * admin status from the world's cheat setting.
 */
package net.minecraft.core.net.command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.EntityPlayerSP;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.world.World;

public class ClientPlayerCommandSender extends PlayerCommandSender {
	public final Minecraft minecraft;
	public final EntityPlayerSP player;

	public ClientPlayerCommandSender(Minecraft minecraft, EntityPlayerSP player) {
		// A null Minecraft is rejected at construction, while the player reference is stored
		// without a check.
		if (minecraft == null) {
			throw new NullPointerException();
		} else {
			this.minecraft = minecraft;
			this.player = player;
		}
	}

	@Override
	public boolean isAdmin() {
		// Admin rights follow the world's cheats flag rather than any per-player list.
		return this.minecraft.theWorld.getLevelData().getCheatsEnabled();
	}

	@Override
	public void sendMessage(String string) {
		minecraft.ingameGUI.addChatMessage(string);
	}

	@Override
	public EntityPlayer getPlayer() {
		return this.player;
	}

	@Override
	public String getName() {
		return this.player.getDisplayName();
	}

	@Override
	public World getWorld() {
		return this.minecraft.theWorld;
	}

}
