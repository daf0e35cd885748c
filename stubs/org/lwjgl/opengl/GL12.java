// Stand-in for LWJGL's GL12 constants.
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_TEXTURE_MAX_LEVEL = 0x813D, GL_RESCALE_NORMAL = 0x803A;
}
