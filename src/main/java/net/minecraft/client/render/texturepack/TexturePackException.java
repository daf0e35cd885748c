package net.minecraft.client.render.texturepack;

/**
 * A problem in a texture pack's files. Its message is shown to the player, causes nested below it.
 */
public class TexturePackException extends RuntimeException {
	public TexturePackException(String message) {
		super(message);
	}

	public TexturePackException(String message, Throwable cause) {
		super(message, cause);
	}
}
