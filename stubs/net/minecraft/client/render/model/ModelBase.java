// Stand-in for the game's entity model base: records each model drawn.
package net.minecraft.client.render.model;

import java.util.ArrayList;
import java.util.List;

public class ModelBase {
	public static final List<String> drawn = new ArrayList<>();

	public void render(float scale) { drawn.add(getClass().getSimpleName()); }
}
