// Stand-in for the game's translations: no language files, so a key comes back as itself and
// formatting fills its arguments after it.
package net.minecraft.core.lang;

public class I18n {
	private static final I18n instance = new I18n();

	public static I18n getInstance() { return instance; }

	public String translateKey(String key) { return key; }

	public String translateKeyAndFormat(String key, Object... args) {
		StringBuilder s = new StringBuilder(translateKey(key));
		for (Object arg : args) s.append(' ').append(arg);
		return s.toString();
	}
}
