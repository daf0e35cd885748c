package net.minecraft.core.net.command;

/**
 * The section-sign colour codes; toString gives the code to put in a message.
 */
public enum TextFormatting {
	BLACK('0'), BLUE('1'), GREEN('2'), CYAN('3'), RED('4'), PURPLE('5'), ORANGE('6'), LIGHT_GRAY('7'),
	GRAY('8'), LIGHT_BLUE('9'), LIME('a'), TURQUOISE('b'), PINK('c'), MAGENTA('d'), YELLOW('e'), WHITE('f');

	private final String code;

	TextFormatting(char code) {
		this.code = "\u00A7" + code;
	}

	@Override
	public String toString() {
		return code;
	}
}
