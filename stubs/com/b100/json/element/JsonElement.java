// Stand-in for the com.b100 JSON library's element type; it hands on to gson.
package com.b100.json.element;

import java.io.Reader;

import com.google.gson.JsonParser;

public class JsonElement {
	protected final com.google.gson.JsonElement element;

	JsonElement(com.google.gson.JsonElement element) {
		this.element = element;
	}

	public static JsonElement parse(Reader reader) {
		return wrap(JsonParser.parseReader(reader));
	}

	static JsonElement wrap(com.google.gson.JsonElement element) {
		if(element.isJsonObject()) return new JsonObject(element.getAsJsonObject());
		if(element.isJsonArray()) return new JsonArray(element.getAsJsonArray());
		return new JsonElement(element);
	}

	public boolean isObject() { return element.isJsonObject(); }
	public boolean isArray() { return element.isJsonArray(); }
	public boolean isString() { return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString(); }
	public boolean isNumber() { return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber(); }
	public boolean isBoolean() { return element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean(); }
	public JsonObject getAsObject() { return (JsonObject) this; }
	public JsonArray getAsArray() { return (JsonArray) this; }
	public String getAsString() { return element.getAsString(); }
	public int getAsInt() { return element.getAsInt(); }
	public boolean getAsBoolean() { return element.getAsBoolean(); }
}
