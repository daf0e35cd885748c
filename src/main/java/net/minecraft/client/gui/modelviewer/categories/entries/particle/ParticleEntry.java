package net.minecraft.client.gui.modelviewer.categories.entries.particle;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.World;

/**
 * One particle in the model viewer: its name, the controls that set its parameters, and spawning
 * it with them. onOpen runs when the entry is chosen, onClose when another one is.
 */
public abstract class ParticleEntry {

	public abstract String getParticleName(I18n translator);

	public abstract List<GuiButton> getEntryButtons(Minecraft mc, GuiScreen parentScreen);

	public abstract void spawnParticle(Minecraft mc, World world, double x, double y, double z);

	public abstract void onOpen();

	public abstract void onClose();
}
