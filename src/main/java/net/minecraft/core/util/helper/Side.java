/*
 * Each face pairs a unit step along one axis with the Direction of the same name.
 */
package net.minecraft.core.util.helper;

/**
 * A block face, with the offset to the block beside it and the matching direction.
 */
public enum Side {
	BOTTOM(0, -1, 0, Direction.DOWN), TOP(0, 1, 0, Direction.UP), NORTH(0, 0, -1, Direction.NORTH),
	SOUTH(0, 0, 1, Direction.SOUTH), WEST(-1, 0, 0, Direction.WEST), EAST(1, 0, 0, Direction.EAST), NONE(0, 0, 0, Direction.NONE);

	/**
	 * Exactly one offset is nonzero, and it is plus or minus one, for every face but NONE, whose
	 * offsets are all zero; adding them to a block position gives the neighbour's.
	 */
	private final int offsetX, offsetY, offsetZ;
	private final Direction direction;

	Side(int offsetX, int offsetY, int offsetZ, Direction direction) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.direction = direction;
	}

	public Direction getDirection() { return direction; }

	public int getOffsetX() { return offsetX; }

	public int getOffsetY() { return offsetY; }

	public int getOffsetZ() { return offsetZ; }
}
