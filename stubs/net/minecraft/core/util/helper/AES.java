// Stand-in for the game's chat encryption: a key per username, kept in a plain map.
package net.minecraft.core.util.helper;

import java.util.HashMap;
import java.util.Map;

public class AES {
	public static final Map<String, String> keyChain = new HashMap<>();
}
