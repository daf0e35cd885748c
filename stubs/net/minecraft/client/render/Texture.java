// Stand-in for the game's GL texture wrapper, over the GL stand-in.
package net.minecraft.client.render;

import org.lwjgl.opengl.GL11;

public class Texture {
	private int id = 0;

	public void generate() {
		delete();
		id = GL11.glGenTextures();
	}

	public boolean isGenerated() { return id != 0; }

	public void bind() { GL11.glBindTexture(GL11.GL_TEXTURE_2D, id); }

	public void delete() {
		if (id != 0) GL11.glDeleteTextures(id);
		id = 0;
	}

	public int id() { return id; }
}
