/*
 * Builds one client and one server around a shared world, then reads lines from standard input and
 * dispatches each by its first word to drive settings, texture packs, screens, renderers, player
 * controllers and commands. The constructor must finish first: it creates settings, packs and the
 * render engine, registers icons and runs the first texture refresh. Every line works on the
 * fields mc, server and world, and on controller and netHandler, which "mp" replaces. Output
 * collected by the game (log, chat, server log, sent packets, drawn text) is printed and then
 * cleared, so each line shows only what it caused.
 */
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.entity.player.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.hud.ComponentAnchor;
import net.minecraft.client.gui.hud.HotbarComponent;
import net.minecraft.client.gui.hud.Layout;
import net.minecraft.client.gui.modelviewer.categories.entries.particle.RedDustFXEntry;
import net.minecraft.client.gui.modelviewer.elements.GuiListenerTextField;
import net.minecraft.client.gui.options.GuiOptions;
import net.minecraft.client.gui.popup.GuiPopup;
import net.minecraft.client.net.handler.NetClientHandler;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.option.Option;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.player.controller.PlayerControllerMP;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.render.FontRenderer;
import net.minecraft.client.render.RenderEngine;
import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.entity.ArmoredZombieRenderer;
import net.minecraft.client.render.item.model.ItemModel;
import net.minecraft.client.render.model.ModelBase;
import net.minecraft.client.render.model.ModelZombie;
import net.minecraft.client.render.shader.Shaders;
import net.minecraft.client.render.shader.ShadersRenderer;
import net.minecraft.client.render.stitcher.AtlasStitcher;
import net.minecraft.client.render.stitcher.IconCoordinate;
import net.minecraft.client.render.stitcher.TextureRegistry;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.render.tileentity.TileEntityRendererFlowerJar;
import net.minecraft.client.util.debug.Debug;
import net.minecraft.client.util.debug.DebugRender;
import net.minecraft.core.Global;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.entity.TileEntityFlowerJar;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.monster.EntityArmoredZombie;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.net.command.ClientCommandHandler;
import net.minecraft.core.net.command.ClientPlayerCommandSender;
import net.minecraft.core.net.command.Commands;
import net.minecraft.core.net.command.ConsoleCommandSender;
import net.minecraft.core.net.command.ServerCommandHandler;
import net.minecraft.core.net.command.ServerPlayerCommandSender;
import net.minecraft.core.net.packet.Packet;
import net.minecraft.core.util.helper.LogPrintStream;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.season.SeasonManagerCycle;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.EntityPlayerMP;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * Does the host game's part: builds the client and server on the stand-ins, creates the real
 * settings, texture packs, render engine, command handlers, controllers, renderers and screens,
 * and runs one typed line at a time from standard input, printing what came back. The README
 * lists the lines.
 */
public class Start {
	/**
	 * Every line reads and writes this client; its settings, pack list and render engine are set
	 * in the constructor before any line runs.
	 */
	final Minecraft mc;
	final MinecraftServer server;
	/**
	 * The same world is the server's and the client's (mc.theWorld), so blocks set by one line are
	 * seen by the controller and the commands.
	 */
	final World world;
	/**
	 * Starts as a single-player controller; "mp" replaces it, and from then on hold, mine, use,
	 * attack and invclick go through the multiplayer one.
	 */
	PlayerController controller;
	/**
	 * Null until "mp"; while it is null, printPackets prints nothing.
	 */
	NetClientHandler netHandler;

	public Start(File gameDir) {
		// The result is ignored, so an existing directory is fine.
		gameDir.mkdirs();
		Global.accessor.minecraftDir = gameDir;
		mc = new Minecraft(gameDir);
		world = new World(Dimension.overworld, new WorldType(Weather.overworldClear));
		server = new MinecraftServer(world);
		mc.theWorld = world;
		mc.gameSettings = new GameSettings(mc, gameDir);
		mc.resolution.update();
		mc.texturePackList = new TexturePackList(mc, gameDir);
		// The render engine takes the pack list and the settings, so both are created before it.
		mc.renderEngine = new RenderEngine(mc, mc.texturePackList, mc.gameSettings);
		controller = new PlayerControllerSP(mc);
		// The player comes from the controller, built for the same world.
		mc.thePlayer = (EntityPlayerSP) controller.createPlayer(world);
		Commands.initClientCommands(mc);
		// The game's blocks and items register their icons before the first atlas is built. The
		// first refresh also makes the font renderer.
		for (String icon : new String[] {"block/water_still", "block/water_flowing", "block/lava_still", "block/lava_flowing", "block/portal_nether", "block/fire",
				"block/trommel_active_front_background", "block/trommel_active_front_foreground", "item/tool_compass"}) {
			// Each name is looked up with the "minecraft:" prefix.
			TextureRegistry.getTexture("minecraft:" + icon);
		}
		// Chat and popup output from this first load is printed before any input line is read.
		refresh();
	}

	public static void main(String[] args) throws Exception {
		// With no argument the directory "game" under the working directory is used.
		Start start = new Start(new File(args.length > 0 ? args[0] : "game"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			// Blank lines and lines starting with '#' are skipped without an echo.
			if (line.isBlank() || line.startsWith("#")) continue;
			// The echo lets each block of output be matched to the line that caused it.
			System.out.println("> " + line);
			try {
				start.run(line.trim());
			} catch (Exception e) {
				// A failing line, such as one missing an argument
				// (ArrayIndexOutOfBoundsException), prints one error line, and the loop goes on
				// with the next line.
				System.out.println("error: " + e);
			}
		}
	}

	public void run(String line) throws Exception {
		// Runs of spaces count as one separator, and the line is already trimmed, so w[0] is the
		// command word: "set fov 70" gives ["set", "fov", "70"].
		String[] w = line.split(" +");
		switch (w[0]) {
			case "console": {
				// substring(8) drops "console " (seven letters and a space), so "console say hi"
				// runs "say hi" as the console.
				Commands.run(Commands.serverCommands, new ServerCommandHandler(server), new ConsoleCommandSender(server), line.substring(8));
				printServer();
				break;
			}
			// Op names are stored lower-case, and the player is added to the player list if
			// missing.
			case "op": server.playerList.ops.add(w[1].toLowerCase()); joined(w[1]); break;
			case "player": {
				// Drops "player ", the name and one space: for "player Bob give" the offset is 8 +
				// 3 = 11, leaving "give".
				Commands.run(Commands.serverCommands, new ServerCommandHandler(server), new ServerPlayerCommandSender(server, joined(w[1])), line.substring(8 + w[1].length()));
				printServer();
				break;
			}
			// Any word other than "true" (in any case) turns cheats off.
			case "cheats": world.getLevelData().cheatsEnabled = Boolean.parseBoolean(w[1]); break;
			case "weather": System.out.println(world.weatherManager.getCurrentWeather().languageKey); break;
			case "options": {
				for (Option<?> o : mc.gameSettings.getAllOptions()) printOption(o);
				for (KeyBinding k : mc.gameSettings.keys) printKey(k);
				break;
			}
			case "set": {
				// Every option whose name matches, ignoring case, is parsed; with no value the
				// empty string is parsed. optionChanged follows so the option's effects run.
				for (Option<?> o : mc.gameSettings.getAllOptions()) {
					if (o.name.equalsIgnoreCase(w[1])) {
						o.parse(w.length > 2 ? w[2] : "");
						mc.gameSettings.optionChanged(o);
						printOption(o);
					}
				}
				// Key bindings match "key_" plus their id exactly, case-sensitive, the same form
				// printKey prints.
				for (KeyBinding k : mc.gameSettings.keys) {
					if (("key_" + k.getId()).equals(w[1])) {
						k.fromOptionsString(w.length > 2 ? w[2] : "");
						printKey(k);
					}
				}
				// Options are saved after every "set", even when no name matched.
				mc.gameSettings.saveOptions();
				// The renderer count is the number of "loadRenderers" entries in mc.log, which is
				// only cleared by printScreen, so it adds up across lines until a screen line
				// prints it.
				System.out.println("vsync " + Display.vsync + ", window updates " + mc.gameWindow.stateUpdates + ", gui " + mc.resolution.scaledWidth + "x" + mc.resolution.scaledHeight + ", renderers " + mc.log.stream().filter("loadRenderers"::equals).count());
				break;
			}
			case "screen": {
				mc.resolution.width = Integer.parseInt(w[1]);
				mc.resolution.height = Integer.parseInt(w[2]);
				mc.resolution.update();
				// Opens the options screen over a blank parent screen.
				mc.displayGuiScreen(new GuiOptions(new GuiScreen()));
				// The pointer at -1,-1 is off every row, so no row is drawn hovered.
				draw(-1, -1);
				break;
			}
			case "draw": draw(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
			// The wheel amount is set before the draw so the screen reads it while drawing.
			case "wheel": Mouse.dWheel = Integer.parseInt(w[1]); draw(Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
			case "click": {
				// With no third number, button 0 is used.
				int button = w.length > 3 ? Integer.parseInt(w[3]) : 0;
				mc.currentScreen.mouseClicked(Integer.parseInt(w[1]), Integer.parseInt(w[2]), button);
				// The release is sent only if the click left a screen open.
				if (mc.currentScreen != null) mc.currentScreen.mouseMovedOrButtonReleased(Integer.parseInt(w[1]), Integer.parseInt(w[2]), button);
				printScreen();
				break;
			}
			case "drag": {
				// The press, both later calls and the release all use the same y; the first call
				// at the end x passes -1, the second passes button 0.
				int y = Integer.parseInt(w[2]);
				mc.currentScreen.mouseClicked(Integer.parseInt(w[1]), y, 0);
				mc.currentScreen.mouseMovedOrButtonReleased(Integer.parseInt(w[3]), y, -1);
				mc.currentScreen.mouseMovedOrButtonReleased(Integer.parseInt(w[3]), y, 0);
				printScreen();
				break;
			}
			// The key code is sent with character 0.
			case "key": mc.currentScreen.keyTyped((char) 0, Integer.parseInt(w[1]), 0, 0); printScreen(); break;
			// substring(5) drops "type ", and each character goes with key code 0, so spaces
			// inside the text are typed too.
			case "type": for (char c : line.substring(5).toCharArray()) mc.currentScreen.keyTyped(c, 0, 0, 0); printScreen(); break;
			case "packs": {
				// The list is rescanned before printing, so the indices shown are the ones select,
				// unselect and shift pass to pack().
				mc.texturePackList.updateAvailableTexturePacks();
				List<TexturePack> packs = mc.texturePackList.availableTexturePacks();
				// Each line shows index, file name, quoted first description line and, for
				// selected packs, the position among the selected ones.
				for (int i = 0; i < packs.size(); i++) System.out.println(i + ": " + packs.get(i).fileName + " \"" + packs.get(i).firstDescriptionLine + "\"" + (mc.texturePackList.selectedPacks.contains(packs.get(i)) ? " (selected " + mc.texturePackList.selectedPacks.indexOf(packs.get(i)) + ")" : ""));
				System.out.println("skin:" + mc.gameSettings.skin.value);
				break;
			}
			case "select": case "unselect": case "shift": {
				// Packs are chosen on a screen, which the refresh redraws.
				if (mc.currentScreen == null) mc.displayGuiScreen(new GuiScreen());
				if (w[0].equals("select")) mc.texturePackList.setTexturePack(pack(w[1]));
				else if (w[0].equals("unselect")) mc.texturePackList.unsetTexturePack(pack(w[1]));
				else mc.texturePackList.shiftPack(pack(w[1]), Integer.parseInt(w[2]));
				// After the change, any popup the refresh opened is printed and closed back to its
				// parent.
				mc.texturePackList.refreshIfReady();
				printPopup();
				break;
			}
			case "resource": {
				// A null pack prints "not found"; the stream is closed by try-with-resources
				// either way.
				TexturePack pack = mc.texturePackList.getHighestPriorityTexturePackWithFile(w[1]);
				try (InputStream stream = mc.texturePackList.getResourceAsStream(w[1])) {
					System.out.println(pack == null ? "not found" : pack.fileName + ": " + stream.readAllBytes().length + " bytes");
				}
				break;
			}
			case "refresh": refresh(); break;
			// Shows the id the render engine returns for the name and the size of the image stored
			// under that id.
			case "texture": System.out.println(w[1] + " -> texture " + mc.renderEngine.getTexture(w[1]) + " " + size(mc.renderEngine.getTexture(w[1]))); break;
			case "atlas": {
				// An unknown atlas name gives null here, and the line then ends with an error.
				AtlasStitcher atlas = TextureRegistry.stitcherMap.get(w[1]);
				ImageIO.write(image(atlas.getTextureId()), "png", new File(w[2]));
				System.out.println("wrote " + w[2] + " " + size(atlas.getTextureId()));
				// One line per icon with its u and v bounds within the atlas.
				for (IconCoordinate icon : atlas.textureMap.values()) System.out.println(icon + " u " + icon.getIconUMin() + "-" + icon.getIconUMax() + " v " + icon.getIconVMin() + "-" + icon.getIconVMax());
				break;
			}
			case "tick": {
				// Hashes the animated icons before and after n dynamic-texture updates; each
				// output line gives the old entry, the new hash and "changed" if they differ.
				List<String> before = iconHashes();
				for (int i = 0; i < Integer.parseInt(w[1]); i++) mc.renderEngine.updateDynamicTextures();
				List<String> after = iconHashes();
				// The part after the last space of the new entry is just the hash.
				for (int i = 0; i < before.size(); i++) System.out.println(before.get(i) + " -> " + after.get(i).substring(after.get(i).lastIndexOf(' ') + 1) + (before.get(i).equals(after.get(i)) ? "" : " changed"));
				break;
			}
			case "turn": mc.thePlayer.yRot = Float.parseFloat(w[1]); break;
			case "time": world.worldTime = Long.parseLong(w[1]); break;
			case "season": {
				// A new cycle replaces the world's season manager with the given year progress.
				SeasonManagerCycle cycle = new SeasonManagerCycle();
				cycle.yearProgress = Float.parseFloat(w[1]);
				world.seasonManager = cycle;
				break;
			}
			case "tess": {
				// Recorded draws are cleared first, so only the two batches below are printed.
				GL11.draws.clear();
				Tessellator t = Tessellator.instance;
				t.startDrawingQuads();
				t.setColorOpaque_I(0xFF0000);
				t.addVertexWithUV(0, 0, 0, 0, 0);
				t.addVertexWithUV(0, 1, 0, 0, 1);
				t.addVertexWithUV(1, 1, 0, 1, 1);
				t.addVertexWithUV(1, 0, 0, 1, 0);
				t.drawRectangle(2, 2, 4, 4);
				t.draw();
				t.startDrawing(GL11.GL_TRIANGLES);
				t.setNormal(0, 1, 0);
				t.addVertex(0, 0, 0);
				t.addVertex(1, 0, 0);
				t.addVertex(0, 0, 1);
				t.draw();
				System.out.println("draws (mode count): " + GL11.draws);
				break;
			}
			case "hud": case "preview": {
				// Anchored bottom centre with no offset: on a 320-wide screen its x is 160 minus
				// half the hotbar's width, as Layout computes it.
				HotbarComponent hotbar = new HotbarComponent("hotbar", new Layout(ComponentAnchor.BOTTOM_CENTER, 0, 0));
				int width = Integer.parseInt(w[1]), height = Integer.parseInt(w[2]);
				// Both draw records are cleared so only this render is printed.
				mc.ingameGUI.drawn.clear();
				ItemModel.drawn.clear();
				if (w[0].equals("hud")) {
					// Slots 0 and 4 are filled so the hotbar has items to draw.
					mc.thePlayer.inventory.mainInventory[0] = new ItemStack(Block.stone);
					mc.thePlayer.inventory.mainInventory[4] = new ItemStack(Block.dirt);
					System.out.println("visible " + hotbar.isVisible(mc));
					hotbar.render(mc, mc.ingameGUI, width, height, 0.0F);
				} else {
					hotbar.renderPreview(mc, mc.ingameGUI, hotbar.getLayout(), width, height);
				}
				System.out.println("at " + hotbar.getLayout().getComponentX(mc, hotbar, width) + "," + hotbar.getLayout().getComponentY(mc, hotbar, height));
				mc.ingameGUI.drawn.forEach(System.out::println);
				ItemModel.drawn.forEach(s -> System.out.println("item " + s));
				break;
			}
			case "debug": {
				// The two sections are added only once, on the first "debug" line.
				if (Debug.baseProfiler.allProfilers.isEmpty()) {
					new Debug.Profiler("render", Debug.baseProfiler);
					new Debug.Profiler("tick", Debug.baseProfiler);
				}
				// Each frame times the whole profiler and each section, sleeping 2 ms in "render"
				// and 1 ms in "tick".
				for (int frame = 0; frame < Integer.parseInt(w[1]); frame++) {
					Debug.baseProfiler.start();
					for (Debug.Profiler section : Debug.baseProfiler.allProfilers) {
						section.start();
						Thread.sleep(section.name.equals("render") ? 2 : 1);
						section.end();
					}
					Debug.baseProfiler.end();
					// Text is cleared every frame, so only the last frame's text is printed.
					FontRenderer.drawn.clear();
					DebugRender.render(mc.fontRenderer);
				}
				FontRenderer.drawn.forEach(System.out::println);
				// Prints only the last recorded draw, or an empty list if none.
				System.out.println("draws (mode count): " + GL11.draws.subList(Math.max(0, GL11.draws.size() - 1), GL11.draws.size()));
				break;
			}
			case "debugkey": {
				System.out.println("handled " + DebugRender.keyPressed(Integer.parseInt(w[1])));
				FontRenderer.drawn.clear();
				DebugRender.render(mc.fontRenderer);
				FontRenderer.drawn.forEach(System.out::println);
				break;
			}
			// Arguments are x, y, z and block id, with metadata 0.
			case "block": world.setBlockAndMetadata(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), 0); break;
			case "hold": {
				mc.thePlayer.inventory.currentItem = Integer.parseInt(w[1]);
				// With a block id, a stack of that block goes into the chosen slot before the
				// controller ticks.
				if (w.length > 2) mc.thePlayer.inventory.mainInventory[Integer.parseInt(w[1])] = new ItemStack(Block.getBlock(Integer.parseInt(w[2])));
				controller.tick();
				printPackets();
				break;
			}
			case "mp": {
				netHandler = new NetClientHandler();
				controller = new PlayerControllerMP(mc, netHandler);
				mc.thePlayer = (EntityPlayerSP) controller.createPlayer(world);
				System.out.println("multiplayer controller, player " + mc.thePlayer.getClass().getSimpleName());
				break;
			}
			case "mine": {
				int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]), z = Integer.parseInt(w[3]);
				controller.startDestroyBlock(x, y, z, Side.TOP, false);
				// Stops after 400 steps or once the block is air (id 0), whichever comes first;
				// damage prints at steps 0, 10, 20 and so on.
				for (int i = 0; i < 400 && world.getBlockId(x, y, z) != 0; i++) {
					controller.continueDestroyBlock(x, y, z, Side.TOP);
					controller.render(1.0F);
					if (i % 10 == 0) System.out.println("tick " + i + " damage " + mc.ingameGUI.damageGuiPartialTime);
				}
				// World events are printed and then cleared, so the next mining shows only its
				// own.
				controller.stopDestroyBlock(false);
				System.out.println("block now " + world.getBlockId(x, y, z));
				world.events.forEach(System.out::println);
				world.events.clear();
				printPackets();
				break;
			}
			case "use": {
				// Uses the held item on the top face of the block, at the face's centre (0.5,
				// 0.5).
				boolean used = controller.useItemOn(mc.thePlayer, world, mc.thePlayer.getCurrentEquippedItem(), Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Side.TOP, 0.5, 0.5);
				// Prints the block one above the target.
				System.out.println("used " + used + ", block above " + world.getBlockId(Integer.parseInt(w[1]), Integer.parseInt(w[2]) + 1, Integer.parseInt(w[3])));
				printPackets();
				break;
			}
			case "attack": {
				// A bare entity in the world serves as the target.
				Entity target = new Entity(world);
				controller.attack(mc.thePlayer, target);
				System.out.println("player actions " + mc.thePlayer.actions + ", target health " + target.getHealth());
				printPackets();
				break;
			}
			case "invclick": {
				// A left click in window 0 on the given slot.
				controller.handleInventoryMouseClick(0, InventoryAction.CLICK_LEFT, new int[] {Integer.parseInt(w[1])}, mc.thePlayer);
				printPackets();
				break;
			}
			case "zombie": {
				EntityArmoredZombie zombie = new EntityArmoredZombie(world);
				// Health is set before rendering, and the model's draw record is cleared first so
				// only this zombie is printed.
				zombie.health = Integer.parseInt(w[1]);
				ModelBase.drawn.clear();
				new ArmoredZombieRenderer(new ModelZombie(0.0F), 0.5F).render(zombie, 0, 0, 0, 0.0F);
				ModelBase.drawn.forEach(System.out::println);
				break;
			}
			case "jar": {
				TileEntityFlowerJar jar = new TileEntityFlowerJar();
				// The jar gets the world and the renderer is told of it before the render.
				jar.worldObj = world;
				jar.flowerInPot = Integer.parseInt(w[1]);
				TileEntityRendererFlowerJar renderer = new TileEntityRendererFlowerJar();
				renderer.onWorldChanged(world);
				BlockModel.drawn.clear();
				renderer.doRender(Tessellator.instance, jar, 0, 0, 0, 0.0F);
				System.out.println(BlockModel.drawn.isEmpty() ? "nothing drawn" : String.join("\n", BlockModel.drawn));
				break;
			}
			case "reddust": {
				RedDustFXEntry entry = new RedDustFXEntry();
				entry.onOpen();
				List<GuiButton> fields = entry.getEntryButtons(mc, new GuiScreen());
				// Fills text fields in order from the words after "reddust", stopping when either
				// runs out.
				for (int i = 0; i < fields.size() && i + 1 < w.length; i++) ((GuiListenerTextField) fields.get(i)).type(w[i + 1], 0);
				System.out.println(entry.getParticleName(null) + " fields " + fields);
				// Effects are cleared so only the particle spawned here is printed.
				mc.effectRenderer.effects.clear();
				entry.spawnParticle(mc, world, 1, 2, 3);
				System.out.println(mc.effectRenderer.effects);
				break;
			}
			case "shaders": {
				// Shaders are on unless the settings disable them or the first argument is "off";
				// with no argument "on" is used.
				Shaders.enableShaders = !mc.gameSettings.disableShaders.value && !"off".equals(w.length > 1 ? w[1] : "on");
				ShadersRenderer renderer;
				try {
					renderer = new ShadersRenderer(mc);
				} catch (RuntimeException e) {
					System.out.println("refused: " + e.getMessage());
					break;
				}
				// Cleared before the pass so only programs used by this pass are listed.
				GL20.programsUsed.clear();
				// Begin and end calls nest: game, then world, then clouds, closed in the reverse
				// order.
				renderer.reload();
				renderer.beginRenderGame(0.0F);
				renderer.beginRenderWorld(0.0F);
				renderer.beginRenderClouds(0.0F);
				renderer.endRenderClouds(0.0F);
				renderer.endRenderWorld(0.0F);
				renderer.endRenderGame(0.0F);
				System.out.println("render " + renderer.getRenderWidth() + "x" + renderer.getRenderHeight() + ", display " + renderer.fbWidth + "x" + renderer.fbHeight);
				// Each framebuffer attachment is printed with its attachment value in hex and the
				// size of its texture.
				ARBFramebufferObject.attachments.forEach((fb, att) -> att.forEach((a, tex) -> System.out.println("framebuffer " + fb + " attachment " + Integer.toHexString(a) + " texture " + tex + " " + size(tex))));
				GL20.programShaders.forEach((program, shaders) -> {
					if (!GL20.programsUsed.contains(program)) return;
					System.out.print("program " + program + " used:");
					// Each shader shows the first line of its source, or nothing if no source is
					// recorded.
					for (int shader : shaders) System.out.print(" [" + GL20.shaderSources.getOrDefault(shader, "").lines().findFirst().orElse("") + "]");
					System.out.println();
				});
				renderer.delete();
				break;
			}
			default: {
				// Only lines starting with "/" run as client commands, with the slash removed.
				if (!line.startsWith("/")) {
					System.out.println("unknown line");
					break;
				}
				EntityPlayerSP player = mc.thePlayer;
				Commands.run(Commands.commands, new ClientCommandHandler(mc), new ClientPlayerCommandSender(mc, player), line.substring(1));
				printChat();
			}
		}
	}

	/** An option or key binding as options.txt holds it, then as the player sees it. */
	private static void printOption(Option<?> option) {
		System.out.println(option.name + ":" + option.getValueString() + " = " + option.getDisplayString());
	}

	private static void printKey(KeyBinding key) {
		// Printed in the same "key_<id>" form that "set" matches.
		System.out.println("key_" + key.getId() + ":" + key.toOptionsString() + " = " + key.getKeyName());
	}

	private EntityPlayerMP joined(String name) {
		// Returns the player with that name, or creates one and adds it to the player list, so
		// later lines with the same name reuse it.
		EntityPlayerMP player = server.playerList.getPlayerEntity(name);
		if (player == null) {
			player = new EntityPlayerMP(world, name);
			server.playerList.playerEntities.add(player);
		}
		return player;
	}

	private void refresh() {
		// Reloads textures, then updates animated ones; messages the reload produced are printed
		// as chat and popup lines.
		mc.renderEngine.refreshTexturesAndDisplayErrors();
		mc.renderEngine.updateDynamicTextures();
		printChat();
		printPopup();
	}

	private void printPopup() {
		if (mc.currentScreen instanceof GuiPopup) {
			System.out.println("popup: " + ((GuiPopup) mc.currentScreen).message);
			// Closing the popup back to its parent leaves the earlier screen for the next lines.
			mc.displayGuiScreen(mc.currentScreen.getParentScreen());
		}
	}

	private TexturePack pack(String index) {
		// Indexes the available packs as last listed; a bad index throws and becomes an error
		// line.
		return mc.texturePackList.availableTexturePacks().get(Integer.parseInt(index));
	}

	private void draw(int mouseX, int mouseY) {
		FontRenderer.drawn.clear();
		mc.currentScreen.drawScreen(mouseX, mouseY, 0.0F);
		// Only the lines inside the screen are shown; the rest are scrolled out of view.
		for (String text : FontRenderer.drawn) {
			// The y is the number between the last comma and the last " #" of each drawn entry.
			int y = Integer.parseInt(text.substring(text.lastIndexOf(',') + 1, text.lastIndexOf(" #")));
			if (y >= 0 && y < mc.currentScreen.height) System.out.println(text);
		}
	}

	private void printScreen() {
		System.out.println("screen " + (mc.currentScreen == null ? "none" : mc.currentScreen.getClass().getSimpleName()) + ", picking " + (GuiOptions.pickingKeyBinding == null ? "none" : GuiOptions.pickingKeyBinding.getId()));
		// The client log is printed and cleared, so each screen line shows only new entries.
		mc.log.forEach(System.out::println);
		mc.log.clear();
	}

	private void printChat() {
		// Colour codes are removed; the lines are cleared so they print once.
		mc.ingameGUI.chatLines.forEach(s -> System.out.println("chat: " + LogPrintStream.removeColorCodes(s)));
		mc.ingameGUI.chatLines.clear();
	}

	private void printServer() {
		server.logLines.forEach(s -> System.out.println("log: " + LogPrintStream.removeColorCodes(s)));
		server.logLines.clear();
		// Packets sent to each player are printed with the player's name, then cleared.
		for (EntityPlayerMP p : server.playerList.playerEntities) {
			p.playerNetServerHandler.sent.forEach(packet -> System.out.println("to " + p.username + ": " + LogPrintStream.removeColorCodes(packet.toString())));
			p.playerNetServerHandler.sent.clear();
		}
	}

	private void printPackets() {
		if (netHandler == null) return;
		for (Packet packet : netHandler.queue) System.out.println("packet " + packet);
		netHandler.queue.clear();
	}

	private static String size(int texture) {
		GL11.Image image = GL11.textures.get(texture);
		// Textures with no stored image print "(no image)".
		return image == null ? "(no image)" : image.width + "x" + image.height;
	}

	private static BufferedImage image(int texture) {
		GL11.Image data = GL11.textures.get(texture);
		BufferedImage image = new BufferedImage(data.width, data.height, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < data.width * data.height; i++) {
			// Four bytes per pixel; & 255 reads each byte unsigned before packing into ARGB.
			int r = data.rgba[i * 4] & 255, g = data.rgba[i * 4 + 1] & 255, b = data.rgba[i * 4 + 2] & 255, a = data.rgba[i * 4 + 3] & 255;
			// Pixel i sits at x = i % width, y = i / width: with width 16, i = 17 is (1, 1).
			image.setRGB(i % data.width, i / data.width, a << 24 | r << 16 | g << 8 | b);
		}
		return image;
	}

	/** A hash of each animated icon's pixels in its atlas. */
	private static List<String> iconHashes() {
		List<String> hashes = new ArrayList<>();
		Map<Integer, BufferedImage> atlases = new HashMap<>();
		// The fixed order keeps the before and after lists of "tick" aligned by index.
		for (String key : Arrays.asList("block/water_still", "block/water_flowing", "block/lava_still", "block/lava_flowing", "block/portal_nether", "block/fire",
				"block/lantern_firefly_blue", "block/trommel_active_front", "item/tool_clock", "item/tool_calendar", "item/tool_compass")) {
			IconCoordinate icon = TextureRegistry.getTexture("minecraft:" + key);
			// Each atlas is turned into an image once per call, shared by all icons in it.
			BufferedImage atlas = atlases.computeIfAbsent(icon.parentAtlas.getTextureId(), Start::image);
			int hash = 1;
			// Folds the icon's pixels row by row with factor 31, starting from 1; overflow wraps,
			// so any pixel change most likely changes the hash.
			for (int y = 0; y < icon.height; y++) for (int x = 0; x < icon.width; x++) hash = hash * 31 + atlas.getRGB(icon.iconX + x, icon.iconY + y);
			hashes.add(key + " " + Integer.toHexString(hash));
		}
		return hashes;
	}
}
