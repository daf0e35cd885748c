package net.minecraft.core.util.helper;

public class LogPrintStream {
	/**
	 * Drops every section sign and the code character after it.
	 */
	public static String removeColorCodes(String string) {
		return string.replaceAll("\u00A7.", "");
	}
}
