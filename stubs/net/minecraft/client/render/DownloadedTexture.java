// Stand-in for the game's image download: reads the URL at once (file: URLs work offline);
// the image stays null when it cannot be read.
package net.minecraft.client.render;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

public class DownloadedTexture {
	public BufferedImage image;
	public int textureId = -1;

	public DownloadedTexture(String url, ImageParser parser) {
		try {
			BufferedImage read = ImageIO.read(new URL(url));
			image = parser == null || read == null ? read : parser.parseUserSkin(read);
		} catch (Exception e) {
			image = null;
		}
	}
}
