package net.minecraft.client.option;

/**
 * A named setting. parse reads the options.txt text, getValueString writes it, and set stores a
 * value and tells the settings.
 */
public abstract class Option<T> {
	public final GameSettings gameSettings;
	public final String name;
	public final T defaultValue;
	public T value;

	public Option(GameSettings gameSettings, String name, T defaultValue) {
		this.gameSettings = gameSettings;
		this.name = name;
		this.defaultValue = defaultValue;
		this.value = defaultValue;
	}

	public void set(T value) {
		this.value = value;
		gameSettings.optionChanged(this);
	}

	public abstract void parse(String string);

	public String getValueString() {
		return String.valueOf(value);
	}

	/** What a click on the option in the options screen does. */
	public abstract void onClick(int mouseButton);

	public String getDisplayString() {
		return gameSettings.getDisplayString(this);
	}
}
