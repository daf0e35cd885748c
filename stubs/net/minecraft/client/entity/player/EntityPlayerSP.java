// Stand-in for the game's local player.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.world.World;

public class EntityPlayerSP extends EntityPlayer {
	public final Minecraft mc;

	public EntityPlayerSP(Minecraft mc, World world, Session session, int dimension) {
		super(world);
		this.mc = mc;
		this.dimension = dimension;
		if (session != null) this.username = session.username;
	}
}
