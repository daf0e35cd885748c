// Stand-in for LWJGL's ARBMultitexture: the active texture unit.
package org.lwjgl.opengl;

public class ARBMultitexture {
	public static final int GL_TEXTURE0_ARB = 0x84C0, GL_TEXTURE1_ARB = 0x84C1;
	public static int activeTexture = GL_TEXTURE0_ARB;

	public static void glActiveTextureARB(int texture) { activeTexture = texture; }
}
