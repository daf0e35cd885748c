package net.minecraft.client.render.shader;

import java.io.InputStream;

/**
 * Shader sources among the program's own resources, under a path such as "/shaders/".
 */
public class ShaderProviderInternal implements ShaderProvider {
	private final String path;

	public ShaderProviderInternal(String path) {
		this.path = path;
	}

	@Override
	public InputStream getShaderSource(String fileName) {
		return ShaderProviderInternal.class.getResourceAsStream(path + fileName);
	}
}
