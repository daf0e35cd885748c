package net.minecraft.core.net.command;

/**
 * Base of the senders that stand for a player.
 */
public abstract class PlayerCommandSender implements CommandSender {
}
