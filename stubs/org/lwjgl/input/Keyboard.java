// Stand-in for LWJGL's keyboard: the keys the start holds down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_LCONTROL = 29, KEY_RCONTROL = 157;
	public static final int KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_DOWN = 208;
	public static final Set<Integer> down = new HashSet<>();

	public static boolean isKeyDown(int key) { return down.contains(key); }

	public static String getKeyName(int key) { return "KEY_" + key; }
}
