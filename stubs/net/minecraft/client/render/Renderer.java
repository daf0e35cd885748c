// Stand-in for the game's renderer interface: the passes a renderer is driven through each frame.
package net.minecraft.client.render;

public interface Renderer {
	void beginRenderGame(float partialTicks);
	void endRenderGame(float partialTicks);
	void beginRenderWorld(float partialTicks);
	void beginRenderClouds(float partialTicks);
	void endRenderClouds(float partialTicks);
	void endRenderWorld(float partialTicks);
	void reload();
	void create();
	void delete();
	int getRenderWidth();
	int getRenderHeight();
}
