/*
 * Mines, attacks, switches items and places blocks in single player and multiplayer; each test
 * builds its own Start because the temp directory is per test.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerControllerTest {
	@TempDir File dir;

	@Test
	void singlePlayerMinesTheBlock() throws Exception {
		Start start = new Start(dir);
		String out = Lines.run(start, "block 1 64 1 1", "mine 1 64 1");
		assertEquals(0, start.world.getBlockId(1, 64, 1));
		// Single player breaks the block locally and prints no packet.
		assertTrue(out.contains("block sound DIG stone") && out.contains("destroyed stone"), out);
		assertFalse(out.contains("packet"), out);
		out = Lines.run(start, "mine 5 64 5");
		// Mining an empty position reports id 0 and destroys nothing.
		assertTrue(out.contains("block now 0") && !out.contains("destroyed"), out);
		out = Lines.run(start, "block 3 64 3 37", "mine 3 64 3");
		assertTrue(out.contains("destroyed flower_yellow") && !out.contains("tick 10 "), out);
		start.mc.thePlayer.inventory.mainInventory[0] = null;
		out = Lines.run(start, "attack");
		// With inventory slot 0 emptied, one attack leaves the target at health 19.
		assertTrue(out.contains("target health 19"), out);
	}

	@Test
	void multiplayerQueuesPackets() throws Exception {
		Start start = new Start(dir);
		String out = Lines.run(start, "mp", "block 2 64 2 4", "mine 2 64 2");
		assertEquals(0, start.world.getBlockId(2, 64, 2));
		// Multiplayer still breaks the block and also queues dig packets with status 0, then 2,
		// for the TOP face.
		assertTrue(out.contains("packet Packet14BlockDig status=0 x=2 y=64 z=2 side=TOP"), out);
		assertTrue(out.contains("packet Packet14BlockDig status=2 x=2 y=64 z=2 side=TOP"), out);
		out = Lines.run(start, "hold 3 1", "hold 3");
		// Splitting with limit -1 keeps empty ends, so parts minus one counts the packet: holding
		// slot 3 twice sends it once.
		assertEquals(1, out.split("Packet16BlockItemSwitch id=3", -1).length - 1, out);
		out = Lines.run(start, "invclick 5", "attack");
		assertTrue(out.contains("packet Packet102WindowClick windowId=0 action=CLICK_LEFT data=[5]"), out);
		assertTrue(out.contains("packet Packet7UseEntity") && out.contains("isLeftClick=1"), out);
		out = Lines.run(start, "hold 4 4", "block 2 64 2 1", "use 2 64 2");
		// Placing against the top of 2,64,2 puts cobblestone, id 4, at y 65.
		assertTrue(out.contains("packet Packet15Place x=2 y=64 z=2 direction=UP item=1xcobblestone"), out);
		assertEquals(4, start.world.getBlockId(2, 65, 2));
	}
}
