/*
 * Registers the mod's pieces at startup and wires server events around the per-golem armor flag
 * kept in GolemArmorAttachment. The attachment type and sync payload are set up before the item,
 * and every handler reads or changes the flag through GolemArmorData. Golem loads and player joins
 * push the flag to clients, a tick counter drives periodic healing, and server-side right-clicks
 * on golems go to handleGolemInteraction.
 */
package com.example.irongolemfullarmor;

import com.example.irongolemfullarmor.network.GolemArmorSyncPacket;

import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IronGolemFullArmorMod implements ModInitializer {
    /**
     * Namespace for the item id here and for the attachment id registered in GolemArmorAttachment.
     */
    public static final String MOD_ID = "irongolemfullarmor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    // Items
    public static final class_2960 GOLEM_ARMOR_ID = class_2960.method_60655(MOD_ID, "golem_armor");
    /**
     * Stays null until onInitialize registers the item; the registered instance is what other code
     * compares against.
     */
    public static class_1792 GOLEM_ARMOR;
    
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Iron Golem Full Armor Mod");
        
        // Initialize the attachment system
        var attachmentType = GolemArmorAttachment.ARMOR_DATA;
        // Reading ARMOR_DATA above runs GolemArmorAttachment's static initializer, which builds
        // and registers the attachment type.
        LOGGER.info("Registered armor data attachment type");
        
        // Register network packets
        registerNetworkPackets();
        
        // Register items
        GOLEM_ARMOR = class_2378.method_10230(
            class_7923.field_41178,
            GOLEM_ARMOR_ID,
            new GolemArmorItem(new class_1792.class_1793()
                .method_63686(class_5321.method_29179(class_7924.field_41197, GOLEM_ARMOR_ID))
                .method_7889(1))
        );
        
        // Add items to creative tabs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(GOLEM_ARMOR);
        });
        
        // Sync armor state when golems load
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1439 golem) {
                // When golem loads, schedule sync to clients on the server thread
                world.method_8503().execute(() -> {
                    // The flag is read when the deferred task runs, not at load time, so a change
                    // made in between is what gets sent.
                    boolean hasArmor = GolemArmorData.hasArmor(golem);
                    // Always sync the state, even if false
                    GolemArmorSyncPacket.sendToTrackingPlayers(golem, hasArmor);
                    if (hasArmor) {
                        LOGGER.info("Synced armor data for loaded golem {} (hasArmor: true)", golem.method_5667());
                    }
                });
            }
        });

        // Register player join event to sync all tracked golems
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // Schedule a sync after a short delay to ensure the client is ready
            new Timer(true).schedule(new TimerTask() {
                @Override
                public void run() {
                    // Moves back onto the server thread before touching the world, since the timer
                    // callback runs on its own thread.
                    server.execute(() -> {
                        var world = player.method_51469();
                        // The player's bounding box grown by 128 blocks on every side is a box,
                        // not a sphere; each golem in it gets a packet sent only to this player.
                        var trackingGolems = world.method_18467(
                            class_1439.class, 
                            player.method_5829().method_1014(128) // Track golems within 128 blocks
                        );
                        for (class_1439 golem : trackingGolems) {
                            boolean hasArmor = GolemArmorData.hasArmor(golem);
                            GolemArmorSyncPacket.sendToPlayer(player, golem, hasArmor);
                        }
                    });
                }
            }, 1500L);
        });
        
        // Register tick event for golem regeneration using bounding box filter
        var tickCounter = new int[]{0};
        // The counter lives in a one-element array because a lambda cannot reassign a captured
        // local; it keeps counting across ticks.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter[0]++;
            // Runs on every 100th tick and resets: ticks 1 to 99 do nothing, tick 100 runs the
            // pass, which at the standard 20 ticks per second is once every 5 seconds.
            if (tickCounter[0] >= 100) {
                tickCounter[0] = 0;

                // Check all golems within the world bounds
                server.method_3738().forEach(level ->
                        level.method_18467(class_1439.class,
                                new class_238(
                                        -30000000, -64, -30000000,
                                        30000000, 320, 30000000
                                )
                        ).forEach(golem -> {
                            // Every golem in each level within plus or minus 30,000,000
                            // horizontally and y -64 to 320 is checked; tryHealGolem spends at
                            // most one iron ingot per golem per pass.
                            if (GolemArmorData.hasArmor(golem)) {
                                GolemArmorData.tryHealGolem(golem);
                            }
                        })
                );
            }
        });
        
        // Register entity interaction events
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Only server-side clicks on golems are handled here; client-side clicks and other
            // entities get field_5811.
            if (entity instanceof class_1439 golem && !level.method_8608()) {
                return handleGolemInteraction(player, golem, hand);
            }
            return class_1269.field_5811;
        });
    }
    
    /**
     * Branches are tried in order: armor item on an unarmored golem, shears on an armored one,
     * empty hand on an armored one; armor held while the golem is already armored matches none and
     * returns field_5811.
     */
    private class_1269 handleGolemInteraction(class_1657 player, class_1439 golem, class_1268 hand) {
        class_1799 heldItem = player.method_5998(hand);
        
        LOGGER.info("Golem interaction - Item: {}, HasArmor: {}", 
            heldItem.method_7909().toString(), 
            GolemArmorData.hasArmor(golem));
        
        // Check if player is holding golem armor and golem doesn't have armor
        if (heldItem.method_7909() instanceof GolemArmorItem && !GolemArmorData.hasArmor(golem)) {
            // equipArmor gets method_7972 of the held stack, taken before method_7934 shrinks the
            // held stack by one.
            GolemArmorData.equipArmor(golem, heldItem.method_7972());
            heldItem.method_7934(1);
            LOGGER.info("Equipped armor to golem - UUID: {}", golem.method_5667());
            return class_1269.field_21466;
        }
        
        // Check if player is holding shears to remove armor
        if (heldItem.method_31574(class_1802.field_8868) && GolemArmorData.hasArmor(golem)) {
            // Server-side removal and sync
            GolemArmorData.removeArmor(golem, player);
            LOGGER.info("Removed armor from golem - UUID: {}", golem.method_5667());
            return class_1269.field_21466;
        }
        
        // Check if player right-clicked on golem with empty hand (open inventory)
        if (heldItem.method_7960() && GolemArmorData.hasArmor(golem)) {
            player.method_17355(new GolemArmorMenuProvider(golem));
            LOGGER.info("Opened golem inventory - UUID: {}", golem.method_5667());
            return class_1269.field_21466;
        }
        
        return class_1269.field_5811;
    }
    
    /**
     * Registers the sync payload type and codec for server-to-client play packets; it runs in
     * onInitialize before any event handler is registered.
     */
    private void registerNetworkPackets() {
        // Register S2C (Server to Client) packets
        PayloadTypeRegistry.playS2C()
            .register(GolemArmorSyncPacket.TYPE, GolemArmorSyncPacket.CODEC);
        
        LOGGER.info("Registered network packets");
    }
}
