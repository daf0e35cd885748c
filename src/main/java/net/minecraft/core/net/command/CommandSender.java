/*
 * Describes whoever issued a command: admin status, the player if any, the world, a display name
 * and a way to reply.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.world.World;

public interface CommandSender {
	boolean isAdmin();
	EntityPlayer getPlayer();
	World getWorld();

	void sendMessage(String string);

	String getName();

	default boolean isPlayer() {
		return this instanceof PlayerCommandSender;
	}

	default boolean isConsole() {
		return this instanceof ConsoleCommandSender;
	}
}
