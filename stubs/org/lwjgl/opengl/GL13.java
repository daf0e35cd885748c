// Stand-in for LWJGL's GL13: texture units.
package org.lwjgl.opengl;

public class GL13 {
	public static final int GL_TEXTURE0 = 0x84C0, GL_TEXTURE1 = 0x84C1;
	public static int clientActiveTexture = GL_TEXTURE0;

	public static void glClientActiveTexture(int texture) { clientActiveTexture = texture; }
}
