package net.minecraft.client.render.texturepack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

/**
 * A source of resources by path ("/assets/..."). The manifest's first two lines, from pack.txt,
 * are the pack's description.
 */
public abstract class TexturePack {
	public String fileName;
	public String packId;
	public String firstDescriptionLine = "";
	public String secondDescriptionLine = "";

	/** Opens the pack's file so resources can be read. */
	public void readZipFile() {
	}

	public void closeTexturePackFile() {
	}

	public void disposeOfTexturePack(Minecraft mc) {
		closeTexturePackFile();
	}

	public void readTexturePackManifest() throws IOException {
		InputStream stream = getResourceAsStream("/pack.txt");
		if(stream == null) {
			return;
		}
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			String line = reader.readLine();
			firstDescriptionLine = line == null ? "" : line;
			line = reader.readLine();
			secondDescriptionLine = line == null ? "" : line;
		}
	}

	/** The resource at the given path, or null if this pack does not have it. */
	public abstract InputStream getResourceAsStream(String path);

	public boolean hasFile(String path) {
		InputStream stream = getResourceAsStream(path);
		if(stream == null) {
			return false;
		}
		try {
			stream.close();
		}catch(IOException ignored) {
		}
		return true;
	}
}
