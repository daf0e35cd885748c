package net.minecraft.client.render.texturepack;

import java.io.InputStream;

/**
 * The program's own resources, the fallback behind every selected pack.
 */
public class TexturePackDefault extends TexturePack {
	public TexturePackDefault() {
		fileName = "Default";
	}

	@Override
	public InputStream getResourceAsStream(String path) {
		return TexturePackDefault.class.getResourceAsStream(path.startsWith("/") ? path : "/" + path);
	}
}
