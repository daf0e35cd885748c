// Stand-in for the game's entity base.
package net.minecraft.core.entity;

import net.minecraft.core.world.World;

public class Entity {
	private static int nextId = 1;
	public int id = nextId++;
	public double x, y, z;
	public float yRot;
	public int dimension;
	public World world;
	public int health = 20;

	public Entity(World world) { this.world = world; }

	public int getHealth() { return health; }
}
