// Stand-in for the game's zombie model: its biped parts and whether each is shown; drawing
// records the parts shown.
package net.minecraft.client.render.model;

import java.util.StringJoiner;

public class ModelZombie extends ModelBase {
	public static class Part {
		public final String name;
		public boolean showModel = true;

		Part(String name) { this.name = name; }
	}

	public final float expand;
	public final Part bipedHead = new Part("head"), bipedHeadOverlay = new Part("headOverlay"), bipedBody = new Part("body"),
		bipedRightArm = new Part("rightArm"), bipedLeftArm = new Part("leftArm"), bipedRightLeg = new Part("rightLeg"), bipedLeftLeg = new Part("leftLeg");

	public ModelZombie(float expand) { this.expand = expand; }

	/**
	 * Ignores scale and draws nothing, unlike the game; it only records which parts are shown.
	 */
	@Override
	public void render(float scale) {
		StringJoiner parts = new StringJoiner(" ", "zombie(" + expand + ")[", "]");
		for (Part part : new Part[] {bipedHead, bipedHeadOverlay, bipedBody, bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg}) {
			if (part.showModel) parts.add(part.name);
		}
		drawn.add(parts.toString());
	}
}
