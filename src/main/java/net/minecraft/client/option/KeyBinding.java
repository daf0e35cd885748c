package net.minecraft.client.option;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.input.InputDevice;
import net.minecraft.core.lang.I18n;

/**
 * Each binding is an input device plus a key code. Two static maps, kept one-to-one, translate
 * between a device and the single-character prefix it has in the options string.
 */
public class KeyBinding {

	// Bindings are stored as an input device plus a key code, so that custom bindings can use any type of input.
	// In the options string the device is written as a single character prefix before the key code.

	private static Map<Character, InputDevice> charToInputDeviceMap = new HashMap<Character, InputDevice>();
	private static Map<InputDevice, Character> inputDeviceToCharMap = new HashMap<InputDevice, Character>();

	/**
	 * Add a input device to the system
	 * @param prefix the character used as the device prefix in the options string
	 * @param inputDevice the new input device to map to the character
	 */
	public static void addInputDevice(char prefix, InputDevice inputDevice) {
		// Drop the old reverse entries before re-registering. Otherwise a reused character or
		// device would leave a stale mapping and the two maps would disagree.
		if (charToInputDeviceMap.containsKey(prefix)) inputDeviceToCharMap.remove(charToInputDeviceMap.get(prefix));
		if (inputDeviceToCharMap.containsKey(inputDevice)) charToInputDeviceMap.remove(inputDeviceToCharMap.get(inputDevice));
		charToInputDeviceMap.put(prefix, inputDevice);
		inputDeviceToCharMap.put(inputDevice, prefix);
	}

	static {
		// Minecraft internal input system
		addInputDevice('m', InputDevice.mouse);
		addInputDevice('k', InputDevice.keyboard);
	}

	/** The ID for this KeyBinding */
	private final String id;
	/** The input device this keybinding points too */
	private InputDevice inputDevice = null;
	/** The key code the keybinding points too */
	private int keyCode = -1;
	/** The default input device for this keybinding uses if reset */
	private InputDevice defaultInputDevice = null;
	/** The default key code for this keybinding uses if reset */
	private int defaultKeyCode = -1;

	public KeyBinding(String id) {
		this.id = id;
		this.inputDevice = null;
		this.keyCode = -1;
	}

	/**
	 * Set the default keybinding
	 * @return this
	 */
	public KeyBinding setDefault(InputDevice inputDevice, int keyCode) {

		// Validate only when a device is given. A null device records an unbound default.
		if (inputDevice != null) if (!inputDevice.isKeyCodeValid(keyCode)) throw new RuntimeException("Key code " + keyCode + " is not valid for input device " + inputDevice);

		this.defaultInputDevice = inputDevice;
		this.defaultKeyCode = keyCode;
		return bind(inputDevice, keyCode);
	}

	/**
	 * Bind a key code to this keybinding
	 * @return this
	 */
	public KeyBinding bind(InputDevice inputDevice, int keyCode) {
		if (inputDevice != null && inputDevice.isKeyCodeValid(keyCode)) {
			this.keyCode = keyCode;
			this.inputDevice = inputDevice;
		} else {
			this.unbind();
		}
		return this;
	}

	/**
	 * Unbind this keybinding
	 * @return this
	 */
	public KeyBinding unbind() {
		this.keyCode = -1;
		this.inputDevice = null;
		return this;
	}

	/**
	 * Reset to the default binding
	 * @return this
	 */
	public KeyBinding resetToDefault() {
		// Copies the stored defaults as they are, without revalidating them.
		this.keyCode = defaultKeyCode;
		this.inputDevice = defaultInputDevice;
		return this;
	}

	/**
	 * Check if this key is set to its default binding
	 */
	public boolean isDefault() {
		return keyCode == defaultKeyCode && inputDevice == defaultInputDevice;
	}

	/**
	 * Get the id for this key
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get the input device this key points too
	 */
	public InputDevice getInputDevice() {
		return inputDevice;
	}

	/**
	 * Get the key code this key points too
	 */
	public int getKeyCode() {
		return keyCode;
	}

	/**
	 * Check if this key is pressed
	 */
	public boolean isPressed() {
		if (inputDevice != null)
			return inputDevice.isPressed(keyCode);
		return false;
	}

	/**
	 * Check if this key was pressed
	 */
	public boolean isPressEvent(InputDevice eventInputDevice) {
		// Only events from the bound device are checked, so an event from another device never
		// triggers this binding.
		if (inputDevice == eventInputDevice)
			return inputDevice.isPressEvent(keyCode);
		return false;
	}

	/**
	 * Check if this key was released
	 */
	public boolean isReleaseEvent(InputDevice eventInputDevice) {
		if (inputDevice == eventInputDevice)
			return inputDevice.isReleaseEvent(keyCode);
		return false;
	}

	/**
	 * Load from string
	 */
	public void fromOptionsString(String value) {

		// If value is has no content then unbind this keybinding
		if (value.length() == 0) {
			this.unbind();
			return;
		}

		// Try to get input device
		char c = value.charAt(0);
		InputDevice inputDevice;
		int code;

		// Values without a device prefix start with a digit and are read as keyboard codes
		if (c >= '0' && c <= '9') {

			inputDevice = InputDevice.keyboard;
			// A value starting with a digit has no prefix, so the whole string is the keyboard
			// code, e.g. "30" becomes keyboard 30.
			code = Integer.parseInt(value);

		} else {

			inputDevice = charToInputDeviceMap.get(c);
			// The prefix is one character, e.g. "m1" reads as the device registered for 'm' with
			// code 1.
			code = Integer.parseInt(value.substring(1));

		}

		// An unregistered prefix character leaves the binding unbound. Integer.parseInt has
		// already run, so a non-numeric remainder throws NumberFormatException before this point.
		if (inputDevice == null) {
			this.unbind();
			return;
		}

		// bind() unbinds when the code is not valid for the device, so a bad saved code never
		// leaves a half-set binding.
		this.bind(inputDevice, code);
	}

	/**
	 * Save to options string
	 */
	public String toOptionsString() {
		Character c = inputDeviceToCharMap.get(inputDevice);
		if (c != null) {
			return String.valueOf(c) + keyCode;
		}
		// An unbound binding, or one whose device has no prefix, saves as "". fromOptionsString
		// reads that back as unbound.
		return "";
	}

	/**
	 * Checks if this keybinding points to this keyboard key
	 */
	public boolean isKeyboardKey(int key) {
		if (inputDevice == InputDevice.keyboard) return keyCode == key;
		return false;
	}

	/**
	 * Checks if this keybinding points to this mouse button
	 */
	public boolean isMouseButton(int button) {
		if (inputDevice == InputDevice.mouse) return keyCode == button;
		return false;
	}

	/**
	 * Check if this keybinding is bound to a key
	 */
	public boolean isBound() {
		return inputDevice != null;
	}

	/**
	 * Get the name of this key
	 */
	public String getKeyName() {
		if (inputDevice == null) return I18n.getInstance().translateKey("key.disabled");
		String keyName = inputDevice.getKeyName(keyCode);
		// Falls back to the numeric code when the device has no name for it.
		if (keyName == null) keyName = String.valueOf(keyCode);
		return keyName;
	}

}
