// Stand-in for the game's network packet base.
package net.minecraft.core.net.packet;

public abstract class Packet {
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(getClass().getSimpleName());
		for (java.lang.reflect.Field f : getClass().getFields()) {
			try { s.append(' ').append(f.getName()).append('=').append(f.get(this)); } catch (IllegalAccessException ignored) { }
		}
		return s.toString();
	}
}
