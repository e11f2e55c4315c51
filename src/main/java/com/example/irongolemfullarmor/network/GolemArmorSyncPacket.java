/*
 * Defines the server-to-client armor sync payload: an int golem id and a boolean, tagged by TYPE
 * and serialized by CODEC. Both static senders build the payload from the golem's method_5628, the
 * same int that ClientNetworkHandler resolves with method_8469. sendToTrackingPlayers sends it to
 * every player PlayerLookup reports as tracking the golem, and sendToPlayer sends it to one
 * player.
 */
package com.example.irongolemfullarmor.network;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1439;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Packet sent from server to client to sync golem armor visual state.
 * This ensures all clients know whether a specific golem has armor.
 */
public record GolemArmorSyncPacket(int golemId, boolean hasArmor) implements class_8710 {

    /**
     * The client receiver is registered under this TYPE, so the sending and receiving sides must
     * use the same instance.
     */
    public static final class_8710.class_9154<GolemArmorSyncPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("irongolemfullarmor", "armor_sync")
    );

    /**
     * Writes the id, then the flag; the reader below takes them in the same order, int before
     * boolean, and a mismatch would misread both fields.
     */
    public static final class_9139<class_2540, GolemArmorSyncPacket> CODEC = class_9139.method_56437(
            (buf, packet) -> {
                buf.method_53002(packet.golemId);
                buf.method_52964(packet.hasArmor);
            },
            buf -> new GolemArmorSyncPacket(buf.readInt(), buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Returning TYPE lets the networking layer match this payload to the receiver registered
        // for it.
        return TYPE;
    }

    /**
     * Send armor sync to all tracking clients when armor state changes
     */
    public static void sendToTrackingPlayers(class_1439 golem, boolean hasArmor) {
        GolemArmorSyncPacket packet = new GolemArmorSyncPacket(golem.method_5628(), hasArmor);
        
        // When no players are tracking the golem, the loop sends nothing, but the log line below
        // still runs.
        for (class_3222 player : PlayerLookup.tracking(golem)) {
            ServerPlayNetworking.send(player, packet);
        }
        
        System.out.println("[GolemArmorSyncPacket] Sent sync packet for golem " + golem.method_5628() + " (hasArmor: " + hasArmor + ") to tracking players");
    }

    /**
     * Send armor sync to a specific player
     */
    public static void sendToPlayer(class_3222 player, class_1439 golem, boolean hasArmor) {
        GolemArmorSyncPacket packet = new GolemArmorSyncPacket(golem.method_5628(), hasArmor);
        // Sends to the given player whether or not that player is tracking the golem.
        ServerPlayNetworking.send(player, packet);
        System.out.println("[GolemArmorSyncPacket] Sent sync packet for golem " + golem.method_5628() + " (hasArmor: " + hasArmor + ") to player " + player.method_5477().getString());
    }
}
