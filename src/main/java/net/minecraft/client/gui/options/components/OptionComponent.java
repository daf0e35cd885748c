package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.ColorOption;
import net.minecraft.client.option.EnumOption;
import net.minecraft.client.option.FloatOption;
import net.minecraft.client.option.Option;
import net.minecraft.client.option.RangeOption;
import net.minecraft.client.option.StringOption;
import net.minecraft.core.lang.I18n;

/**
 * An option's name and its display string. Float, range and slider enum options are sliders: a
 * press and each move while held set the value from the pointer's x across the row's value part.
 * String and colour rows take typed text once clicked, read with the option's parse when Enter or
 * a click ends it. Other options change on a click as their type does (Option.onClick), the right
 * button stepping back where the type allows.
 */
public class OptionComponent extends OptionsComponent {
	/** The row taking typed text, if any, and that text. */
	private static OptionComponent editing;
	private static String editText;

	public final Option<?> option;
	private boolean dragging;

	public OptionComponent(Option<?> option) {
		this.option = option;
	}

	@Override
	public void render(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		renderRow(I18n.getInstance().translateKey("options." + option.name), editing == this ? editText + "_" : option.getDisplayString(), x, y, width, relativeMouseX, relativeMouseY);
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		if (option instanceof StringOption || option instanceof ColorOption) {
			editing = this;
			editText = option.getValueString();
		} else {
			dragging = slide(width, relativeMouseX);
			if (!dragging) option.onClick(mouseButton);
		}
	}

	@Override
	public void onMouseMove(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		if (dragging) slide(width, relativeMouseX);
	}

	@Override
	public void onMouseRelease(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		dragging = false;
	}

	@Override
	public void onKeyPress(int key, char c) {
		if (editing != this) return;
		if (key == 28/*enter*/) {
			endEditing();
		} else if (key == 14/*backspace*/) {
			editText = editText.isEmpty() ? editText : editText.substring(0, editText.length() - 1);
		} else if (!Character.isISOControl(c)) {
			editText += c;
		}
	}

	/** Ends typing in a row: the text is read with the option's parse; text that does not parse leaves the old value. */
	public static void endEditing() {
		if (editing == null) return;
		Option<?> option = editing.option;
		editing = null;
		try {
			option.parse(editText);
		} catch (RuntimeException e) {
			return;
		}
		option.gameSettings.optionChanged(option);
	}

	/** Sets a slider option from x across the value part (the row's right half); false if the option is not a slider. */
	private boolean slide(int width, int relativeMouseX) {
		float fraction = Math.min(1.0F, Math.max(0.0F, (relativeMouseX - width / 2) / (float) (width - 1 - width / 2)));
		if (option instanceof FloatOption floatOption) {
			slideTo(floatOption, fraction);
		} else if (option instanceof RangeOption rangeOption) {
			slideTo(rangeOption, Math.round(fraction * (rangeOption.max - 1)));
		} else if (option instanceof EnumOption<?> enumOption && enumOption.isSlider) {
			slideEnum(enumOption, fraction);
		} else {
			return false;
		}
		return true;
	}

	private static <T extends Enum<T>> void slideEnum(EnumOption<T> option, float fraction) {
		T[] values = option.enumClass.getEnumConstants();
		slideTo(option, values[Math.round(fraction * (values.length - 1))]);
	}

	/** Moves within one step change nothing, so the option's effects (a texture refresh, say) run once a step. */
	private static <T> void slideTo(Option<T> option, T value) {
		if (!value.equals(option.value)) option.set(value);
	}
}
