// Stand-in for LWJGL's keyboard: the keys the start holds down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_LCONTROL = 29;
	public static final Set<Integer> down = new HashSet<>();

	public static boolean isKeyDown(int key) { return down.contains(key); }

	public static String getKeyName(int key) { return "KEY_" + key; }
}
