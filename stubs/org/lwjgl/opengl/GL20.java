// Stand-in for LWJGL's GL20 shaders: keeps each shader's source, each program's shaders and
// uniforms, and the program in use.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GL20 {
	public static final int GL_FRAGMENT_SHADER = 0x8B30, GL_VERTEX_SHADER = 0x8B31, GL_COMPILE_STATUS = 0x8B81, GL_LINK_STATUS = 0x8B82;
	private static int nextId = 1;
	public static final Map<Integer, String> shaderSources = new HashMap<>();
	public static final Map<Integer, List<Integer>> programShaders = new HashMap<>();
	public static final Map<Integer, Map<String, Integer>> uniforms = new HashMap<>();
	public static final Map<Integer, Object> uniformValues = new HashMap<>();
	public static int currentProgram = 0;
	public static final List<Integer> programsUsed = new ArrayList<>();

	public static int glCreateShader(int type) { return nextId++; }

	public static void glShaderSource(int shader, CharSequence source) { shaderSources.put(shader, source.toString()); }

	public static void glCompileShader(int shader) { }

	/** A shader compiles when its source holds a main function. */
	public static int glGetShaderi(int shader, int name) {
		String source = shaderSources.get(shader);
		return source != null && source.contains("void main") ? 1 : 0;
	}

	public static String glGetShaderInfoLog(int shader, int maxLength) { return "no main function"; }

	public static int glCreateProgram() {
		int id = nextId++;
		programShaders.put(id, new ArrayList<>());
		return id;
	}

	public static void glAttachShader(int program, int shader) { programShaders.get(program).add(shader); }

	public static void glLinkProgram(int program) { }

	/**
	 * Every program query, link status included, gives 1, so linking never fails here.
	 */
	public static int glGetProgrami(int program, int name) { return 1; }

	/** An attached shader is only flagged for deletion, so its source stays readable. */
	public static void glDeleteShader(int shader) { }

	public static void glDeleteProgram(int program) {
		programShaders.remove(program);
		uniforms.remove(program);
	}

	public static void glUseProgram(int program) {
		currentProgram = program;
		if (program != 0) programsUsed.add(program);
	}

	public static int glGetUniformLocation(int program, CharSequence name) {
		// Any name gets a location here, never the -1 that OpenGL gives for inactive uniforms.
		return uniforms.computeIfAbsent(program, k -> new HashMap<>()).computeIfAbsent(name.toString(), k -> nextId++);
	}

	public static void glUniform1i(int location, int value) { uniformValues.put(location, value); }

	public static void glUniform1f(int location, float value) { uniformValues.put(location, value); }

	/**
	 * Only the first element of the matrix is stored.
	 */
	public static void glUniformMatrix4(int location, boolean transpose, FloatBuffer matrix) { uniformValues.put(location, matrix.get(0)); }
}
