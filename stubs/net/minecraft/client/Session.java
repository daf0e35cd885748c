// Stand-in for the game's login session: only the player name.
package net.minecraft.client;

public class Session {
	public final String username;

	public Session(String username) { this.username = username; }
}
