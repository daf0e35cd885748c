package net.minecraft.core.net.command;

/**
 * Thrown by a command; its message is shown to the sender.
 */
public class CommandError extends RuntimeException {
	public CommandError(String message) {
		super(message);
	}
}
