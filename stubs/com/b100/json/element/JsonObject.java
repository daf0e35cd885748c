// Stand-in for the com.b100 JSON library's object type; it hands on to gson.
package com.b100.json.element;

public class JsonObject extends JsonElement {
	JsonObject(com.google.gson.JsonObject object) {
		super(object);
	}

	public boolean has(String key) { return element.getAsJsonObject().has(key); }

	public JsonElement get(String key) { return wrap(element.getAsJsonObject().get(key)); }
}
