package net.minecraft.client.render.shader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Shader sources in a folder on disk, read again on every reload.
 */
public class ShaderProviderExternal implements ShaderProvider {
	private final File directory;

	public ShaderProviderExternal(File directory) {
		this.directory = directory;
	}

	@Override
	public InputStream getShaderSource(String fileName) {
		try {
			return new FileInputStream(new File(directory, fileName));
		}catch(FileNotFoundException e) {
			return null;
		}
	}
}
