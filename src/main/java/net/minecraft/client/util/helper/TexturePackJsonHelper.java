/*
 * Loads a JSON object from a texture pack and pulls typed values out of it. readJsonObject opens
 * the file through the pack, parses it and requires an object at the root. Each getter goes
 * through get, which rejects missing keys, then checks the element's type before converting it.
 */
package net.minecraft.client.util.helper;

import com.b100.json.element.JsonArray;
import com.b100.json.element.JsonElement;
import com.b100.json.element.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.texturepack.TexturePackException;

/**
 * Reads JSON files from a texture pack. Every problem, a missing file, bad JSON, a missing key or
 * a value of the wrong type, is thrown as a TexturePackException naming the file or key.
 */
public class TexturePackJsonHelper {

	public static JsonObject readJsonObject(TexturePack texturePack, String path) {
		InputStream stream = texturePack.getResourceAsStream(path);
		if(stream == null) {
			throw new TexturePackException("File '" + path + "' does not exist!");
		}
		JsonElement root;
		// Closing the reader also closes the pack's stream. A parse failure of any kind is
		// rethrown with the path, and the original cause is kept.
		try(InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			root = JsonElement.parse(reader);
		}catch(Exception e) {
			throw new TexturePackException("Could not read '" + path + "': " + e.getMessage(), e);
		}
		if(!root.isObject()) {
			throw new TexturePackException("Root of '" + path + "' is not an object!");
		}
		return root.getAsObject();
	}

	private static JsonElement get(JsonObject object, String key) {
		if(!object.has(key)) {
			// The message names only the key, because the file path is not known at this point.
			throw new TexturePackException("Missing key '" + key + "'!");
		}
		return object.get(key);
	}

	public static JsonArray getArray(JsonObject object, String key) {
		JsonElement element = get(object, key);
		if(!element.isArray()) {
			throw new TexturePackException("'" + key + "' is not an array!");
		}
		return element.getAsArray();
	}

	public static String getString(JsonObject object, String key) {
		JsonElement element = get(object, key);
		if(!element.isString()) {
			throw new TexturePackException("'" + key + "' is not a string!");
		}
		return element.getAsString();
	}

	public static int getInteger(JsonObject object, String key) {
		JsonElement element = get(object, key);
		if(!element.isNumber()) {
			throw new TexturePackException("'" + key + "' is not a number!");
		}
		// isNumber does not check for a whole number, so getAsInt decides what becomes of a value
		// such as 1.5.
		return element.getAsInt();
	}

	public static boolean getBoolean(JsonObject object, String key) {
		JsonElement element = get(object, key);
		if(!element.isBoolean()) {
			throw new TexturePackException("'" + key + "' is not a boolean!");
		}
		return element.getAsBoolean();
	}

	public static int[] getIntArray(JsonObject object, String key) {
		JsonArray array = getArray(object, key);
		// Sized from the JSON array, so an empty array gives an empty int[]. The first element
		// that is not a number aborts with its index: [1, "a"] reports index 1.
		int[] values = new int[array.length()];
		for(int i = 0; i < values.length; i++) {
			if(!array.get(i).isNumber()) {
				throw new TexturePackException("'" + key + "' index " + i + " is not a number!");
			}
			values[i] = array.get(i).getAsInt();
		}
		return values;
	}
}
