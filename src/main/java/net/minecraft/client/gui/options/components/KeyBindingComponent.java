package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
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
		Minecraft mc = Minecraft.getMinecraft(this);
		int color = isHovered(width, relativeMouseX, relativeMouseY) ? 0xFFFFFFA0 : 0xFFFFFFFF;
		mc.fontRenderer.drawStringWithShadow(I18n.getInstance().translateKey(keyBinding.getId()), x, y + 6, color);
		mc.fontRenderer.drawStringWithShadow(keyName, x + width / 2, y + 6, color);
	}

	@Override
	public void onMouseClick(int mouseButton, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
		GuiOptions.pickingKeyBinding = keyBinding;
		GuiOptions.pickingKeyBindingComponent = this;
	}
}
