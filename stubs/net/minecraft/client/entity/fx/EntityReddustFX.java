// Stand-in for the game's red dust particle: the position, colour and scale it was given.
package net.minecraft.client.entity.fx;

import net.minecraft.core.world.World;

public class EntityReddustFX {
	public final double x, y, z;
	public final float red, green, blue, scale;

	public EntityReddustFX(World world, double x, double y, double z, float red, float green, float blue, float scale) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.scale = scale;
	}

	@Override
	public String toString() { return "reddust " + red + " " + green + " " + blue + " at " + x + " " + y + " " + z; }
}
