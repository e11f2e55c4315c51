package com.example.irongolemfullarmor;

import com.example.irongolemfullarmor.network.GolemArmorSyncPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2601;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_747;
import net.minecraft.class_7923;

/**
 * Static helpers that read and write the ArmorData attachment of each golem; no state is kept
 * here.
 */
public class GolemArmorData {
    
    /**
     * Get the armor data attachment for a golem
     */
    public static GolemArmorAttachment.ArmorData getData(class_1439 golem) {
        // getAttachedOrCreate attaches a fresh ArmorData when none exists, so even a read on an
        // unarmored golem leaves a persistent default attachment on it.
        return golem.getAttachedOrCreate(GolemArmorAttachment.ARMOR_DATA);
    }
    
    /**
     * Check if a golem has armor equipped
     */
    public static boolean hasArmor(class_1439 golem) {
        // Prints one line per call. interact and the periodic heal pass call this several times
        // for the same golem.
        GolemArmorAttachment.ArmorData data = getData(golem);
        boolean result = data.hasArmor;
        System.out.println("[GolemArmorData] hasArmor check - UUID: " + golem.method_5667() + 
                          ", hasArmor: " + result + ", object: " + System.identityHashCode(data));
        return result;
    }
    
    /**
     * Get all armored golem UUIDs for tracking purposes
     */
    public static List<UUID> getArmoredGolemUUIDs() {
        // Golem discovery is not implemented; always returns an empty list
        return new ArrayList<>();
    }
    
    /**
     * Get all armored golems from a level (server-side only)
     */
    public static List<class_1439> getArmoredGolems(class_1937 level) {
        List<class_1439> armoredGolems = new ArrayList<>();
        // Use a very large bounding box to search the entire world
        class_238 worldBounds = new class_238(-30000000, -64, -30000000, 30000000, 320, 30000000);
        // The box spans 30,000,000 blocks each way horizontally but only y -64 to 320, so golems
        // above or below that range are not returned.
        List<class_1439> allGolems = level.method_18467(class_1439.class, worldBounds);
        
        for (class_1439 golem : allGolems) {
            if (hasArmor(golem)) {
                armoredGolems.add(golem);
            }
        }
        
        return armoredGolems;
    }
    
    /**
     * Handle player interaction with golem
     */
    public static class_1269 interact(class_1439 golem, class_1657 player, class_1268 hand) {
        // Checks run in order: armor onto an unarmored golem, shears on an armored one, then an
        // empty hand on an armored one. Anything else returns field_5811.
        class_1799 heldItem = player.method_5998(hand);
        
        System.out.println("[GolemArmorData] Golem interaction - Item: " + 
                          class_7923.field_41178.method_10221(heldItem.method_7909()) + 
                          ", HasArmor: " + hasArmor(golem));
        
        // Check if player is holding golem armor and golem doesn't have armor
        if (heldItem.method_7909() == IronGolemFullArmorMod.GOLEM_ARMOR && !hasArmor(golem)) {
            // Consume the armor item (except for creative players)
            if (!player.method_68878()) {
                // The held stack is reduced before equipArmor receives it, so equipArmor sees the
                // stack after the reduction.
                heldItem.method_7934(1);
            }
            equipArmor(golem, heldItem);
            return class_1269.field_5812;
        }
        
        // Check if player is holding shears to remove armor
        if (heldItem.method_7909() == class_1802.field_8868 && hasArmor(golem)) {
            removeArmor(golem, player);
            return class_1269.field_5812;
        }
        
        // Check if player right-clicked on golem with empty hand (open inventory)
        if (hasArmor(golem) && heldItem.method_7960()) {
            // Open the GUI only on the server side
            if (golem.method_73183() instanceof class_3218) {
                openInventory(golem, player);
            }
            // The client side also returns field_5812 here, without opening anything.
            return class_1269.field_5812;
        }
        
        return class_1269.field_5811;
    }
    
    /**
     * Open inventory GUI
     */
    private static void openInventory(class_1439 golem, class_1657 player) {
        // Only a server player can be sent the menu; for any other player nothing opens. The menu
        // wraps the inventory object stored in the golem's ArmorData.
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_17355(new class_747(
                (id, playerInventory, menuPlayer) -> new class_1707(
                    class_3917.field_18664, 
                    id, 
                    playerInventory, 
                    getInventory(golem), 
                    1
                ), 
                class_2561.method_43470("Iron Golem Inventory")
            ));
        }
    }
    
    /**
     * Equip armor to a golem
     */
    public static void equipArmor(class_1439 golem, class_1799 armor) {
        System.out.println("[GolemArmorData] ========== EQUIPPING ARMOR ==========");
        System.out.println("[GolemArmorData] Golem UUID: " + golem.method_5667());
        System.out.println("[GolemArmorData] World: " + (golem.method_73183().method_8608() ? "CLIENT" : "SERVER"));
        
        GolemArmorAttachment.ArmorData data = getData(golem);
        System.out.println("[GolemArmorData] Before equip - hasArmor: " + data.hasArmor);
        System.out.println("[GolemArmorData] Data object: " + System.identityHashCode(data));
        
        // Set the hasArmor flag - this will be saved when the world saves
        data.hasArmor = true;
        System.out.println("[GolemArmorData] After equip - hasArmor: " + data.hasArmor);
        
        // Verify it's actually set
        GolemArmorAttachment.ArmorData verifyData = getData(golem);
        System.out.println("[GolemArmorData] Verification - hasArmor: " + verifyData.hasArmor);
        System.out.println("[GolemArmorData] Same object? " + (data == verifyData));
        System.out.println("[GolemArmorData] ========================================");
        
        // Play equip sound on server-side
        if (!golem.method_73183().method_8608()) {
            // Sound and sync happen on the server only. A client-side call changes only its local
            // flag.
            golem.method_73183().method_60511(null, golem.method_23317(), golem.method_23318(), golem.method_23321(), 
                class_3417.field_14862, class_3419.field_15254, 1.0f, 1.0f);
            
            // Explicitly sync the armor state to all clients
            GolemArmorSyncPacket.sendToTrackingPlayers(golem, true);
        }
    }
    
    /**
     * Get golem inventory
     */
    public static class_1277 getInventory(class_1439 golem) {
        // Returns the inventory object held in the attachment, so changes made through it are
        // saved with ArmorData.
        return getData(golem).inventory;
    }
    
    /**
     * Try to heal the golem using iron ingots from its inventory
     * Called during golem regeneration
     */
    public static boolean tryHealGolem(class_1439 golem) {
        // Returns true only when an ingot was used and the golem healed. It returns false for an
        // unarmored golem, for one at full health, or when no slot holds iron ingots.
        if (!hasArmor(golem)) return false;
        
        // Check if golem needs healing
        if (golem.method_6032() >= golem.method_6063()) return false;
        
        // Check inventory for iron ingots
        class_1277 inventory = getInventory(golem);
        int ironSlot = -1;
        
        // The first slot holding iron ingots is used, scanning from slot 0.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(class_1802.field_8620)) {
                ironSlot = i;
                break;
            }
        }
        
        if (ironSlot == -1) return false;
        
        // Consume one iron ingot
        class_1799 ironStack = inventory.method_5438(ironSlot);
        ironStack.method_7934(1);
        // A stack used up by the reduction is replaced in its slot by class_1799.field_8037.
        if (ironStack.method_7960()) {
            inventory.method_5447(ironSlot, class_1799.field_8037);
        }
        
        // Heal the golem
        float healAmount = 25.0f; // Same as vanilla iron ingot healing
        // One ingot restores 25 health. The tick handler calls this every 100 ticks, so a hurt
        // golem gains at most 25 per pass.
        golem.method_6025(healAmount);
        
        // Play healing sound
        golem.method_73183().method_43128(null, golem.method_23317(), golem.method_23318(), golem.method_23321(), 
            class_3417.field_21077, class_3419.field_15254, 1.0f, 1.0f);
        
        return true;
    }
    
    /**
     * Remove armor from golem and drop items
     * Works from both client and server side
     */
    public static void removeArmor(class_1439 golem, class_1657 player) {
        // This may run on the client, but spawnItemStack does nothing there, so items only drop on
        // the server.
        GolemArmorAttachment.ArmorData data = getData(golem);
        System.out.println("[GolemArmorData] Removing armor from golem UUID: " + golem.method_5667());
        System.out.println("[GolemArmorData] Before removal - hasArmor: " + data.hasArmor);
        
        // Drop armor item
        class_1799 armorItem = new class_1799(IronGolemFullArmorMod.GOLEM_ARMOR);
        // The dropped armor is always a new single stack, regardless of the stack used to equip.
        spawnItemStack(golem.method_73183(), golem.method_24515(), armorItem);
        
        // Drop inventory contents
        for (int i = 0; i < data.inventory.method_5439(); i++) {
            class_1799 stack = data.inventory.method_5438(i);
            if (!stack.method_7960()) {
                // Stacks are spawned before the inventory is cleared below. Clearing first would
                // leave nothing to drop.
                spawnItemStack(golem.method_73183(), golem.method_24515(), stack);
            }
        }
        
        // Clear data - this will be saved when the world saves
        data.hasArmor = false;
        data.inventory.method_5448();
        
        System.out.println("[GolemArmorData] After removal - hasArmor: " + data.hasArmor);
        
        // Sync to all clients if on server side
        if (!golem.method_73183().method_8608()) {
            // Tracking clients are sent the flag as false.
            GolemArmorSyncPacket.sendToTrackingPlayers(golem, false);
        }
    }
    
    /**
     * Handle golem death and special item drops/dispenser placement
     *
     * Rules:
     * 1. Drop inventory items EXCEPT iron ingots
     * 2. Place a grave dispenser with crafting materials at the death position
     */
    public static void onGolemDeath(class_1439 golem) {
        // hasArmor runs before the side check, so the client also reads the attachment. Only the
        // server goes on to drop items and place the dispenser.
        if (!hasArmor(golem)) return;

        class_1937 level = golem.method_73183();
        if (level.method_8608()) return;

        class_2338 deathPos = golem.method_24515();
        GolemArmorAttachment.ArmorData data = getData(golem);

        System.out.println("[GolemArmorData] Golem died at " + deathPos + " - UUID: " + golem.method_5667());

        // Process ONLY non-iron items: drop them as spoils of battle
        for (int i = 0; i < data.inventory.method_5439(); i++) {
            class_1799 stack = data.inventory.method_5438(i);
            // Iron ingots stay in the inventory and are not dropped. Every other non-empty stack
            // spawns at the death position.
            if (!stack.method_7960() && !stack.method_31574(class_1802.field_8620)) {
                // Drop non-iron items directly as spoils of battle
                spawnItemStack(level, deathPos, stack);
            }
        }

        // Placed at deathPos itself, replacing whatever block is there, without the checks in
        // canPlaceDispenser.
        placeGraveDispenser(level, deathPos);
    }
    
    /**
     * Spawn an item stack in the world
     */
    private static void spawnItemStack(class_1937 level, class_2338 pos, class_1799 stack) {
        // Only a server level spawns the item; on a client level the call does nothing. The +0.5
        // centres it: pos (10, 64, -3) drops at (10.5, 64.5, -2.5).
        if (level instanceof class_3218 serverLevel) {
            class_1542 itemEntity = new class_1542(serverLevel,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
            
            serverLevel.method_8649(itemEntity);
        }
    }
    
    /**
     * Find a valid position to place the dispenser
     */
    private static class_2338 findValidDispenserPosition(class_1937 level, class_2338 center) {
        // Try positions around the center in expanding rings
        for (int radius = 0; radius <= 5; radius++) {
            // Each radius rescans its full square, so inner positions are checked again. Radius 5
            // alone tests 11 × 11 × 5 = 605 positions.
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    for (int y = -2; y <= 2; y++) {
                        class_2338 pos = center.method_10069(x, y, z);
                        if (canPlaceDispenser(level, pos)) {
                            // The first match wins, searching x, then z, then y from -2 upward.
                            // Null means nothing fit within 5 blocks.
                            return pos;
                        }
                    }
                }
            }
        }
        
        return null; // No valid position found
    }
    
    /**
     * Check if a position is valid for placing a dispenser
     */
    private static boolean canPlaceDispenser(class_1937 level, class_2338 pos) {
        // Accepts air or a replaceable block, provided the block directly below gives support.
        class_2680 state = level.method_8320(pos);
        
        // Position must be air or replaceable
        if (!state.method_26215() && !state.method_45474()) {
            return false;
        }
        
        // Position below must be solid (for support)
        class_2338 below = pos.method_10074();
        class_2680 belowState = level.method_8320(below);
        return belowState.method_51367();
    }
    
    /**
     * Place a dispenser at the specified position and fill it with iron ingots
     */
    private static void placeDispenser(class_1937 level, class_2338 pos, List<class_1799> ironIngots) {
        // Place the dispenser block
        level.method_8652(pos, 
            class_2246.field_10200.method_9564()
                .method_11657(class_2315.field_10918, class_2350.field_11036), 3);
        
        // Set the dispenser's inventory
        if (level.method_8321(pos) instanceof class_2601 dispenser) {
            // Slots fill from 0. With 12 ingots, 9 go into the dispenser and 3 drop as items at
            // pos.
            int slot = 0;
            for (class_1799 iron : ironIngots) {
                // Dispenser has 9 slots; drop the rest as items
                if (slot >= 9) {
                    spawnItemStack(level, pos, iron);
                    continue;
                }
                dispenser.method_5447(slot++, iron);
            }
            
            // Notify the dispenser was placed (simplified for now)
            notifyDispenserPlacement(level, pos);
        }
        
        // Play placement sound
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_8396(null, pos, class_3417.field_14611, 
                class_3419.field_15245, 1.0f, 1.0f);
        }
    }
    
    /**
     * Place a grave dispenser filled with crafting materials
     */
    private static void placeGraveDispenser(class_1937 level, class_2338 pos) {
        // Place dispenser directly at the given position
        level.method_8652(pos, 
            class_2246.field_10200.method_9564()
                .method_11657(class_2315.field_10918, class_2350.field_11036), 3);
        
        // Fill dispenser with crafting materials
        if (level.method_8321(pos) instanceof class_2601 dispenser) {
            // Contents are fixed in slots 0 to 2, independent of what the golem carried.
            dispenser.method_5447(0, new class_1799(class_1802.field_22018, 2));
            
            dispenser.method_5447(1, new class_1799(class_1802.field_8357, 3));
            
            dispenser.method_5447(2, new class_1799(class_1802.field_8773, 3));
        }
        
        // Play placement sound
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_8396(null, pos, class_3417.field_14574, 
                class_3419.field_15245, 1.0f, 0.8f);
        }
        
        System.out.println("[GolemArmorData] Placed grave dispenser at " + pos + " with crafting materials");
    }
    
    /**
     * Look up players near the dispenser placement
     */
    private static void notifyDispenserPlacement(class_1937 level, class_2338 pos) {
        // Players will discover the dispenser naturally
        List<class_1657> nearbyPlayers = level.method_18467(class_1657.class, new class_238(pos).method_1014(50));
        for (class_1657 nearby : nearbyPlayers) {
        }
    }
}
