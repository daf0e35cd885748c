/*
 * Model-viewer particle entry for the "reddust" particle, with three text fields for red, green
 * and blue integers. Every key press re-parses the edited field into its channel; text that fails
 * to parse leaves the previous value. Clicking a field with left Control held resets it to 0.
 * Spawned particles receive each channel divided by 255, and opening the entry resets all three to
 * 0.
 */
package net.minecraft.client.gui.modelviewer.categories.entries.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.fx.EntityReddustFX;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.modelviewer.elements.GuiListenerTextField;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;

import org.lwjgl.input.Keyboard;

public class RedDustFXEntry extends ParticleEntry {
    /**
     * Colour channels as typed integers; they are only turned into 0-1 floats at spawn time.
     */
    private int red = 0;
    private int green = 0;
    private int blue = 0;

    @Override
    public String getParticleName(I18n translator) {
        return "reddust";
    }

    @Override
    public List<GuiButton> getEntryButtons(Minecraft mc, GuiScreen parentScreen) {
        // The three fields sit side by side, each 40 wide, at x offsets -120, -80 and -40, and are
        // seeded with the current channel values.
        GuiListenerTextField rField = new GuiListenerTextField(parentScreen, mc.fontRenderer, -120, 0, 40, 20, String.valueOf(this.red), "Red");
        rField.setPrefaceText("R: ");
        rField.setKeyListener(key -> {
            try {
                // The field's whole text is re-parsed on each key, so a partial entry such as "-"
                // or "" keeps the last valid value.
                this.red = Integer.parseInt(rField.getText());
            } catch (Exception ignored) { }
        });
        rField.setActionListener(() -> {
            // Only a click made while left Control is held counts as a reset; a plain click
            // changes nothing here.
            if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                rField.setText(String.valueOf(0));
                this.red = 0;
            }
        });

        GuiListenerTextField gField = new GuiListenerTextField(parentScreen, mc.fontRenderer, -80, 0, 40, 20, String.valueOf(this.green), "Green");
        gField.setPrefaceText("G: ");
        gField.setKeyListener(key -> {
            try {
                this.green = Integer.parseInt(gField.getText());
            } catch (Exception ignored) { }
        });
        gField.setActionListener(() -> {
            if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                gField.setText(String.valueOf(0));
                this.green = 0;
            }
        });

        GuiListenerTextField bField = new GuiListenerTextField(parentScreen, mc.fontRenderer, -40, 0, 40, 20, String.valueOf(this.blue), "Blue");
        bField.setPrefaceText("B: ");
        bField.setKeyListener(key -> {
            try {
                this.blue = Integer.parseInt(bField.getText());
            } catch (Exception ignored) { }
        });
        bField.setActionListener(() -> {
            if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
                bField.setText(String.valueOf(0));
                this.blue = 0;
            }
        });

        // Returns an anonymous `ArrayList` subclass holding the fields in R, G, B order.
        return new ArrayList<GuiButton>() {{
            add(rField);
            add(gField);
            add(bField);
        }};
    }

    @Override
    public void spawnParticle(Minecraft mc, World world, double x, double y, double z) {
        // Each channel is divided by 255, so 255 gives 1.0 and 128 gives about 0.502.
        mc.effectRenderer.addEffect(new EntityReddustFX(world, x, y, z, this.red / 255.f, this.green / 255.f, this.blue / 255.f, 15));
    }

    @Override
    public void onOpen() {
        // Clears the colour each time the entry is opened, so values typed in one session do not
        // carry into the next.
        this.red = 0;
        this.green = 0;
        this.blue = 0;
    }

    /**
     * Nothing is reset on close; the stored colour stays until the next `onOpen`.
     */
    @Override
    public void onClose() {

    }
}
