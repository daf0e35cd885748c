// Stand-in for the game's input devices (keyboard and mouse): the keys held down and the last
// press or release event the start feeds.
package net.minecraft.client.input;

import java.util.HashSet;
import java.util.Set;

public class InputDevice {
	public static final InputDevice keyboard = new InputDevice("keyboard", 256);
	public static final InputDevice mouse = new InputDevice("mouse", 16);

	private final String name;
	private final int keyCount;
	public final Set<Integer> down = new HashSet<>();
	public int eventKey = -1;
	public boolean eventPressed;

	private InputDevice(String name, int keyCount) {
		this.name = name;
		this.keyCount = keyCount;
	}

	public boolean isKeyCodeValid(int keyCode) { return keyCode >= 0 && keyCode < keyCount; }

	public boolean isPressed(int keyCode) { return down.contains(keyCode); }

	public boolean isPressEvent(int keyCode) { return eventKey == keyCode && eventPressed; }

	public boolean isReleaseEvent(int keyCode) { return eventKey == keyCode && !eventPressed; }

	public String getKeyName(int keyCode) { return this == mouse ? "MOUSE " + keyCode : org.lwjgl.input.Keyboard.getKeyName(keyCode); }

	@Override
	public String toString() { return name; }
}
