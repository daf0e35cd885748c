// Stand-in for the game's global accessor: the game folder and the fullbright switch.
package net.minecraft.core;

import java.io.File;

public class Global {
	public static Accessor accessor = new Accessor();

	public static class Accessor {
		public File minecraftDir = new File(".");
		public boolean fullbright = false;

		public File getMinecraftDir() { return minecraftDir; }

		public boolean isFullbrightEnabled() { return fullbright; }
	}
}
