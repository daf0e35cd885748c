// Stand-in for the game's GL error check: reports a GL error with the place it was seen.
package net.minecraft.client.render;

import org.lwjgl.opengl.GL11;

public class OpenGLHelper {
	public static void checkError(String where) {
		int error = GL11.glGetError();
		if (error != 0) System.out.println("GL error " + error + " at " + where);
	}
}
