// Stand-in for the game's downloaded-image fixer: turns a downloaded image into the one used.
package net.minecraft.client.render;

import java.awt.image.BufferedImage;

public interface ImageParser {
	BufferedImage parseUserSkin(BufferedImage image);
}
