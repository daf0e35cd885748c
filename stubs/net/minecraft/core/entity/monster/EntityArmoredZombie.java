// Stand-in for the game's armoured zombie: health, armour break points and order.
package net.minecraft.core.entity.monster;

import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntityArmoredZombie extends Entity {
	public EntityArmoredZombie(World world) { super(world); }

	public int[] getArmorBreakPoints() { return new int[]{16, 12, 8, 4}; }

	public int[] getArmorBreakOrder() { return new int[]{0, 3, 1, 2}; }
}
