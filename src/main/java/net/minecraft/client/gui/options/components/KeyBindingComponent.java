package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.GuiOptions;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.core.lang.I18n;

/**
 * A key binding's name and key. A click makes the options screen wait for the next key or mouse
 * button to bind; update refreshes the key shown once it is set.
 */
public class KeyBindingComponent extends OptionsComponent {
	public final KeyBinding keyBinding;
	private String keyName;

	public KeyBindingComponent(KeyBinding keyBinding) {
		this.keyBinding = keyBinding;
		update();
	}

	public void update() {
		keyName = keyBinding.getKeyName();
	}

	@Override
	public void render(int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		renderRow(I18n.getInstance().translateKey(keyBinding.getId()), keyName, x, y, width, relativeMouseX, relativeMouseY);
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		GuiOptions.pickingKeyBinding = keyBinding;
		GuiOptions.pickingKeyBindingComponent = this;
	}
}
