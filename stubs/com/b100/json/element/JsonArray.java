// Stand-in for the com.b100 JSON library's array type; it hands on to gson.
package com.b100.json.element;

public class JsonArray extends JsonElement {
	JsonArray(com.google.gson.JsonArray array) {
		super(array);
	}

	public int length() { return element.getAsJsonArray().size(); }

	public JsonElement get(int index) { return wrap(element.getAsJsonArray().get(index)); }
}
