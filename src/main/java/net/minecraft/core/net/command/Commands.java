package net.minecraft.core.net.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.net.command.commands.WeatherCommand;

/**
 * The command registry: the client's list, filled by initClientCommands, and the server's list.
 * run dispatches a typed line to the command its first word names.
 */
public class Commands {
	public static final List<Command> commands = new ArrayList<>();
	public static final List<Command> serverCommands = new ArrayList<>();

	static {
		serverCommands.add(new WeatherCommand());
	}

	public static void initClientCommands(Minecraft mc) {
		commands.clear();
		commands.add(new WeatherCommand());
	}

	public static Command getCommand(List<Command> list, String name) {
		for (Command command : list) {
			if (command.isName(name)) return command;
		}
		return null;
	}

	/**
	 * Returns false when no command has the line's first word as its name or alias.
	 */
	public static boolean run(List<Command> list, CommandHandler handler, CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = getCommand(list, words[0]);
		if (command == null) return false;
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		if (command.opRequired(args) && !sender.isAdmin()) {
			sender.sendMessage(TextFormatting.RED + "You don't have permission to use this command!");
			return true;
		}
		try {
			if (!command.execute(handler, sender, args)) {
				command.sendCommandSyntax(handler, sender);
			}
		} catch (CommandError e) {
			sender.sendMessage(TextFormatting.RED + e.getMessage());
		}
		return true;
	}
}
