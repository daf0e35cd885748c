package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.Option;
import net.minecraft.core.lang.I18n;

/**
 * An option's name and its display string; a click changes the option as its type does
 * (Option.onClick), the right button stepping back where the type allows.
 */
public class OptionComponent extends OptionsComponent {
	public final Option<?> option;

	public OptionComponent(Option<?> option) {
		this.option = option;
	}

	@Override
	public void render(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		renderRow(I18n.getInstance().translateKey("options." + option.name), option.getDisplayString(), x, y, width, relativeMouseX, relativeMouseY);
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		option.onClick(mouseButton);
	}
}
