// Stand-in for the game's painting motive packet.
package net.minecraft.core.net.packet;

import net.minecraft.core.enums.ArtType;

public class Packet139SetPaintingMotive extends Packet {
	public ArtType art;

	public Packet139SetPaintingMotive(ArtType art) {
		this.art = art;
	}
}
