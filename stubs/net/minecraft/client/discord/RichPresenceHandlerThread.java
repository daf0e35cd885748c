// Stand-in for the rich-presence thread: records that it was started.
package net.minecraft.client.discord;

import net.minecraft.client.Minecraft;

public class RichPresenceHandlerThread {
	public boolean started;

	public RichPresenceHandlerThread(Minecraft mc) { }

	public void start() { started = true; }
}
