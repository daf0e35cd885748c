// Stand-in for the game's server-side player.
package net.minecraft.server.entity.player;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.world.World;
import net.minecraft.server.net.handler.NetServerHandler;

public class EntityPlayerMP extends EntityPlayer {
	public final NetServerHandler playerNetServerHandler = new NetServerHandler();

	public EntityPlayerMP(World world, String username) {
		super(world);
		this.username = username;
	}
}
