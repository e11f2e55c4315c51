/*
 * Receives GolemArmorSyncPacket on the client and stores its hasArmor flag in the golem's
 * ARMOR_DATA attachment, finding the golem by the packet's golemId in the loaded world. Handling
 * is moved onto the client's executor. If the id does not yet resolve to a golem, a single retry
 * runs 500 ms later from a background timer, which again hands the work back to the client before
 * touching the world.
 */
package com.example.irongolemfullarmor.network;

import com.example.irongolemfullarmor.GolemArmorAttachment;

import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1439;
import net.minecraft.class_310;

/**
 * Client-side packet receiver for armor data synchronization.
 */
public class ClientNetworkHandler {
    
    public static void registerClientReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(GolemArmorSyncPacket.TYPE, (packet, context) -> {
            // Defers handling to the client's executor, so the world lookup and the attachment
            // write run through the client rather than the receiving callback.
            context.client().execute(() -> handleArmorSync(packet));
        });
        System.out.println("[ClientNetworkHandler] Registered client packet receivers");
    }
    
    private static void handleArmorSync(GolemArmorSyncPacket packet) {
        class_310 mc = class_310.method_1551();
        // With no world loaded there is nothing to update, and the packet is dropped without a
        // retry.
        if (mc.field_1687 == null) {
            return;
        }
        
        class_1297 entity = mc.field_1687.method_8469(packet.golemId());
        if (entity instanceof class_1439 golem) {
            // getAttachedOrCreate builds the data when the golem has none yet, so the flag can be
            // stored even on a golem with no attachment.
            GolemArmorAttachment.ArmorData data = golem.getAttachedOrCreate(GolemArmorAttachment.ARMOR_DATA);
            data.hasArmor = packet.hasArmor();
            System.out.println("[ClientNetworkHandler] Updated golem " + packet.golemId() + 
                " armor status to: " + packet.hasArmor() + 
                ", object: " + System.identityHashCode(data) +
                ", UUID: " + golem.method_5667());
        } else {
            // Entity not found yet, try again in 500ms
            System.out.println("[ClientNetworkHandler] Entity " + packet.golemId() + " not found or not an IronGolem, scheduling retry...");
            // Timer(true) makes a daemon timer, so a pending retry does not keep the JVM alive;
            // each miss creates its own Timer and schedules exactly one retry.
            new Timer(true).schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer fires on its own thread, so the lookup is posted back through
                    // mc.execute before the world is read.
                    mc.execute(() -> {
                        if (mc.field_1687 == null) {
                            return;
                        }
                        class_1297 retryEntity = mc.field_1687.method_8469(packet.golemId());
                        if (retryEntity instanceof class_1439 retryGolem) {
                            GolemArmorAttachment.ArmorData retryData = retryGolem.getAttachedOrCreate(GolemArmorAttachment.ARMOR_DATA);
                            retryData.hasArmor = packet.hasArmor();
                            System.out.println("[ClientNetworkHandler] RETRY: Updated golem " + packet.golemId() + 
                                " armor status to: " + packet.hasArmor() + 
                                ", object: " + System.identityHashCode(retryData) +
                                ", UUID: " + retryGolem.method_5667());
                        } else {
                            // Once the single retry also misses, the update is dropped for good.
                            System.out.println("[ClientNetworkHandler] RETRY FAILED: Entity " + packet.golemId() + " still not found");
                        }
                    });
                }
            }, 500L); // Retry after 500ms
        }
    }
}
