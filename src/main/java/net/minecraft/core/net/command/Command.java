package net.minecraft.core.net.command;

/**
 * A named command with aliases; execute returns false when the arguments do not fit, and the
 * caller then shows the syntax.
 */
public abstract class Command {
	private final String name;
	private final String[] aliases;

	public Command(String name, String... aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public boolean isName(String string) {
		if (name.equalsIgnoreCase(string)) return true;
		for (String alias : aliases) {
			if (alias.equalsIgnoreCase(string)) return true;
		}
		return false;
	}

	public abstract boolean execute(CommandHandler handler, CommandSender sender, String[] args);

	public abstract boolean opRequired(String[] args);

	public abstract void sendCommandSyntax(CommandHandler handler, CommandSender sender);
}
