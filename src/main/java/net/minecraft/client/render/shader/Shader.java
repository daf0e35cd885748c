/*
 * Wraps one GL program. compile replaces any earlier program, reads both sources through a
 * ShaderProvider, compiles each stage, links them, and stores the program id only if linking
 * succeeds. Callers check isEnabled before bind. Uniform locations are looked up on first use and
 * cached by name until delete runs, either directly or at the start of the next compile.
 */
package net.minecraft.client.render.shader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL20;

/**
 * One GL program built from "name.vsh" and "name.fsh". It is enabled only while a program
 * compiled and linked; a missing or failing source leaves it disabled, and the pass that uses it
 * is skipped.
 */
public class Shader {
	/**
	 * 0 means no program; GL never uses 0 as the name of a real program.
	 */
	private int program = 0;
	private final Map<String, Integer> uniforms = new HashMap<>();

	public void compile(ShaderProvider provider, String name) {
		// Deleting first means the shader stays disabled if any later step fails, and it drops
		// uniform locations that belonged to the old program.
		delete();
		String vertexSource = read(provider, name + ".vsh");
		String fragmentSource = read(provider, name + ".fsh");
		if(vertexSource == null || fragmentSource == null) {
			System.out.println("Shader '" + name + "' not found, disabled");
			return;
		}
		int vertex = compileShader(GL20.GL_VERTEX_SHADER, vertexSource, name + ".vsh");
		int fragment = compileShader(GL20.GL_FRAGMENT_SHADER, fragmentSource, name + ".fsh");
		if(vertex != 0 && fragment != 0) {
			int id = GL20.glCreateProgram();
			GL20.glAttachShader(id, vertex);
			GL20.glAttachShader(id, fragment);
			GL20.glLinkProgram(id);
			if(GL20.glGetProgrami(id, GL20.GL_LINK_STATUS) != 0) {
				program = id;
			}else{
				System.out.println("Shader '" + name + "' failed to link");
				GL20.glDeleteProgram(id);
			}
		}
		// Each stage that compiled is freed whether or not linking worked. A stage that failed to
		// compile was already deleted inside compileShader.
		if(vertex != 0) GL20.glDeleteShader(vertex);
		if(fragment != 0) GL20.glDeleteShader(fragment);
	}

	private static String read(ShaderProvider provider, String fileName) {
		try(InputStream stream = provider.getShaderSource(fileName)) {
			// A null stream means the file is absent. Try-with-resources accepts a null resource
			// and simply skips closing it.
			return stream == null ? null : new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}catch(IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static int compileShader(int type, String source, String fileName) {
		int shader = GL20.glCreateShader(type);
		GL20.glShaderSource(shader, source);
		GL20.glCompileShader(shader);
		if(GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == 0) {
			// At most 1024 characters of the info log are read, before the failed shader is
			// deleted.
			System.out.println("Error compiling " + fileName + ": " + GL20.glGetShaderInfoLog(shader, 1024));
			GL20.glDeleteShader(shader);
			return 0;
		}
		return shader;
	}

	public boolean isEnabled() {
		return program != 0;
	}

	public void bind() {
		GL20.glUseProgram(program);
	}

	public void delete() {
		if(program != 0) {
			GL20.glDeleteProgram(program);
			program = 0;
		}
		uniforms.clear();
	}

	public int getUniform(String name) {
		// Lookups are cached per name, including -1 for a name the program lacks; GL ignores
		// glUniform calls at location -1.
		return uniforms.computeIfAbsent(name, key -> GL20.glGetUniformLocation(program, key));
	}

	public void uniformInt(String name, int value) {
		GL20.glUniform1i(getUniform(name), value);
	}

	public void uniformFloat(String name, float value) {
		GL20.glUniform1f(getUniform(name), value);
	}
}
