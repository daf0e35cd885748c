package net.minecraft.client.render.shader;

import java.io.InputStream;

/**
 * Where shader sources come from: a file name such as "post.fsh" gives its contents, or null when
 * there is no such file.
 */
public interface ShaderProvider {
	InputStream getShaderSource(String fileName);
}
