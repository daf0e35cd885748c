/*
 * Implements command output for the server by delegating to the server's player list and
 * per-dimension worlds. Chat to a single player is sent as a packet built with that player's entry
 * from AES.keyChain, keyed by username. sendCommandFeedback fans a result out to the issuer, to
 * the other operators and to the server log.
 */
package net.minecraft.core.net.command;

import net.minecraft.core.entity.player.EntityPlayer;
import net.minecraft.core.net.packet.Packet3Chat;
import net.minecraft.core.util.helper.AES;
import net.minecraft.core.world.World;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class ServerCommandHandler implements CommandHandler {
	public final MinecraftServer minecraftServer;

    public ServerCommandHandler(MinecraftServer minecraftServer) {
        this.minecraftServer = minecraftServer;
    }

    @Override
    public void sendMessageToAdmins(String msg) {
        minecraftServer.playerList.sendChatMessageToAllOps(msg);
    }

    @Override
    public @Nullable EntityPlayer getPlayer(String name) {
        return minecraftServer.playerList.getPlayerEntity(name);
    }

    @Override
    public void sendMessageToAllPlayers(String msg) {
    	minecraftServer.playerList.sendEncryptedChatToAllPlayers(msg);
    }

    @Override
    public void sendMessageToPlayer(EntityPlayer player, String message) {
    	this.minecraftServer.playerList.sendPacketToPlayer(player.username, new Packet3Chat(message, AES.keyChain.get(player.username)));
    }

    @Override
    public boolean playerExists(String name) {
        return minecraftServer.playerList.getPlayerEntity(name) != null;
    }

    @Override
    public void sendCommandFeedback(CommandSender sender, String message) {
        sender.sendMessage(message);
        // The shared copy carries a formatting code and the sender's name, for example "Console:
        // Skipping to next weather". The issuer's own copy has neither.
        String sharedMessage = "\u00A77" + sender.getName() + ": " + message;

        for (EntityPlayer player : minecraftServer.playerList.playerEntities) {
            // Every operator gets the message except the issuer's own player, so a player who is
            // an operator is not told twice. A console sender has no player, so every operator
            // receives it.
            if (minecraftServer.playerList.isOp(player.username) && (sender.getPlayer() == null || sender.getPlayer() != player)) {
                sendMessageToPlayer(player, sharedMessage);
            }
        }

        minecraftServer.log(sharedMessage);
    }

    @Override
    public World getWorld(int dimension) {
        return minecraftServer.getDimensionWorld(dimension);
    }

}
