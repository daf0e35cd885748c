// Stand-in for the game's dimensions.
package net.minecraft.core.world;

public class Dimension {
	public static final Dimension overworld = new Dimension(0, "Overworld");
	public static final Dimension nether = new Dimension(1, "Nether");
	public final int id;
	private final String name;

	public Dimension(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getTranslatedName() { return name; }
}
