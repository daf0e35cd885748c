// Stand-in for LWJGL's framebuffer objects: ids, the bound one and each one's attachments.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARBFramebufferObject {
	public static final int GL_FRAMEBUFFER = 0x8D40, GL_COLOR_ATTACHMENT0 = 0x8CE0, GL_DEPTH_ATTACHMENT = 0x8D00;
	private static int nextFramebuffer = 1;
	public static int boundFramebuffer = 0;
	public static final Map<Integer, Map<Integer, Integer>> attachments = new HashMap<>();
	public static final List<Integer> binds = new ArrayList<>();

	public static int glGenFramebuffers() { return nextFramebuffer++; }

	/**
	 * Deleting the bound framebuffer leaves it bound here, whereas OpenGL reverts the binding to
	 * 0.
	 */
	public static void glDeleteFramebuffers(int id) { attachments.remove(id); }

	public static void glBindFramebuffer(int target, int id) {
		boundFramebuffer = id;
		binds.add(id);
	}

	public static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
		attachments.computeIfAbsent(boundFramebuffer, k -> new HashMap<>()).put(attachment, texture);
	}
}
