// Stand-in for the OpenGL renderer (LWJGL's GL11): hands out texture ids, keeps the bound texture,
// its parameters and its level-0 RGBA pixels, and records each draw call as "mode count".
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GL11 {
	public static final int GL_BYTE = 0x1400, GL_UNSIGNED_BYTE = 0x1401, GL_SHORT = 0x1402, GL_FLOAT = 0x1406;
	public static final int GL_QUADS = 7, GL_TRIANGLES = 4, GL_LINES = 1;
	public static final int GL_ALPHA_TEST = 0xBC0, GL_BLEND = 0xBE2, GL_CULL_FACE = 0xB44, GL_DEPTH_TEST = 0xB71, GL_LIGHTING = 0xB50, GL_TEXTURE_2D = 0xDE1;
	public static final int GL_FLAT = 0x1D00, GL_SMOOTH = 0x1D01, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303;
	public static final int GL_MODELVIEW = 0x1700, GL_PROJECTION = 0x1701;
	public static final int GL_VERTEX_ARRAY = 0x8074, GL_NORMAL_ARRAY = 0x8075, GL_COLOR_ARRAY = 0x8076, GL_TEXTURE_COORD_ARRAY = 0x8078;
	public static final int GL_NEAREST = 0x2600, GL_LINEAR = 0x2601, GL_NEAREST_MIPMAP_LINEAR = 0x2702;
	public static final int GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801, GL_TEXTURE_WRAP_S = 0x2802, GL_TEXTURE_WRAP_T = 0x2803;
	public static final int GL_CLAMP = 0x2900, GL_REPEAT = 0x2901, GL_RGBA = 0x1908, GL_DEPTH_COMPONENT = 0x1902, GL_PROJECTION_MATRIX = 0xBA7;

	/** Level-0 image of a texture: width, height and RGBA bytes. */
	public static class Image {
		public int width, height;
		public byte[] rgba;
	}

	private static int nextTexture = 1;
	public static int boundTexture = 0;
	public static final Map<Integer, Image> textures = new HashMap<>();
	public static final Map<Integer, Map<Integer, Integer>> parameters = new HashMap<>();
	public static final Set<Integer> enabled = new HashSet<>();
	public static final List<String> draws = new ArrayList<>();
	public static int matrixDepth = 0;

	public static int glGenTextures() { return nextTexture++; }

	public static void glBindTexture(int target, int texture) { boundTexture = texture; }

	/**
	 * The bound texture stays bound after deletion here, whereas OpenGL reverts the binding to 0.
	 */
	public static void glDeleteTextures(int texture) {
		textures.remove(texture);
		parameters.remove(texture);
	}

	public static void glTexParameteri(int target, int name, int value) {
		parameters.computeIfAbsent(boundTexture, k -> new HashMap<>()).put(name, value);
	}

	/**
	 * A parameter that was never set reads as 0 here, whereas OpenGL returns its default, such as
	 * GL_REPEAT for the wrap modes.
	 */
	public static int glGetTexParameteri(int target, int name) {
		Map<Integer, Integer> p = parameters.get(boundTexture);
		return p == null || !p.containsKey(name) ? 0 : p.get(name);
	}

	/**
	 * Formats and types are ignored, and every pixel is taken as four bytes; null pixels give
	 * zeros here, whereas OpenGL leaves them undefined.
	 */
	public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels) {
		if (level != 0) return;
		Image image = new Image();
		image.width = width;
		image.height = height;
		image.rgba = new byte[width * height * 4];
		if (pixels != null) {
			ByteBuffer b = pixels.duplicate();
			b.get(image.rgba, 0, Math.min(image.rgba.length, b.remaining()));
		}
		textures.put(boundTexture, image);
	}

	public static void glTexSubImage2D(int target, int level, int x, int y, int width, int height, int format, int type, ByteBuffer pixels) {
		Image image = textures.get(boundTexture);
		if (level != 0 || image == null) return;
		// Bytes are read from index 0 whatever the buffer's position, and parts outside the image
		// are skipped, whereas OpenGL reports an error.
		ByteBuffer b = pixels.duplicate();
		for (int row = 0; row < height && y + row < image.height; row++) {
			for (int col = 0; col < width; col++) {
				int src = (row * width + col) * 4;
				if (src + 4 > b.limit() || x + col >= image.width) continue;
				int dst = ((y + row) * image.width + x + col) * 4;
				for (int c = 0; c < 4; c++) image.rgba[dst + c] = b.get(src + c);
			}
		}
	}

	public static void glDrawArrays(int mode, int first, int count) { draws.add(mode + " " + count); }

	public static void glEnable(int cap) { enabled.add(cap); }

	public static void glDisable(int cap) { enabled.remove(cap); }

	public static void glEnableClientState(int cap) { }

	public static void glDisableClientState(int cap) { }

	public static void glVertexPointer(int size, int type, int stride, ByteBuffer pointer) { }

	public static void glColorPointer(int size, boolean unsigned, int stride, ByteBuffer pointer) { }

	public static void glTexCoordPointer(int size, int type, int stride, ByteBuffer pointer) { }

	public static void glNormalPointer(int type, int stride, ByteBuffer pointer) { }

	public static void glBlendFunc(int s, int d) { }

	public static void glShadeModel(int mode) { }

	public static void glColor4f(float r, float g, float b, float a) { }

	public static void glColor4d(double r, double g, double b, double a) { }

	public static void glMatrixMode(int mode) { }

	public static void glLoadIdentity() { }

	public static void glOrtho(double l, double r, double b, double t, double n, double f) { }

	public static void glPushMatrix() { matrixDepth++; }

	public static void glPopMatrix() { matrixDepth--; }

	public static void glTranslatef(float x, float y, float z) { }

	public static void glTranslated(double x, double y, double z) { }

	public static void glScalef(float x, float y, float z) { }

	public static void glScaled(double x, double y, double z) { }

	public static void glViewport(int x, int y, int w, int h) { }

	/** Every matrix read back is the identity. */
	public static void glGetFloat(int name, FloatBuffer buffer) {
		for (int i = 0; i < 16; i++) buffer.put(i % 5 == 0 ? 1F : 0F);
	}

	public static int glGetError() { return 0; }
}
