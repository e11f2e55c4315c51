package com.example.irongolemfullarmor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Fabric Attachment system for storing armor data on iron golems
 */
public class GolemArmorAttachment {

    // Register the attachment type for armor data using Fabric's API
    public static final AttachmentType<ArmorData> ARMOR_DATA = AttachmentRegistry.<ArmorData>builder()
        .persistent(ArmorData.CODEC)
        .initializer(ArmorData::new)
        .copyOnDeath() // Copy armor data when the entity is copied on death
        .buildAndRegister(class_2960.method_60655(IronGolemFullArmorMod.MOD_ID, "armor_data"));

    /**
     * Per-golem state: the armor flag plus a 9-slot inventory. New instances, whether from the
     * initializer or the codec, start unarmored with every slot empty.
     */
    public static class ArmorData {
        public boolean hasArmor = false;
        public class_1277 inventory = new class_1277(9);

        // Default constructor
        public ArmorData() {}

        // Codec for serialization
        public static final Codec<ArmorData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                Codec.BOOL.fieldOf("hasArmor").forGetter(data -> data.hasArmor),
                class_1799.field_49266.listOf().optionalFieldOf("inventory", List.of()).forGetter(data -> {
                    // Every slot is saved, empty ones included, so each stack reloads into its own slot.
                    List<class_1799> items = new ArrayList<>();
                    for (int i = 0; i < data.inventory.method_5439(); i++) {
                        items.add(data.inventory.method_5438(i));
                    }
                    System.out.println("[GolemArmorAttachment] Saving " + items.size() + " slots");
                    return items;
                })
            ).apply(instance, (hasArmor, items) -> {
                // Data saved without an inventory field decodes to an empty list, which leaves all
                // slots empty.
                ArmorData data = new ArmorData();
                data.hasArmor = hasArmor;
                // The stack at list position i fills slot i. A longer list is cut at the inventory
                // size, so at most 9 stacks load.
                for (int i = 0; i < Math.min(items.size(), data.inventory.method_5439()); i++) {
                    data.inventory.method_5447(i, items.get(i));
                }
                System.out.println("[GolemArmorAttachment] Loaded data - hasArmor: " + hasArmor + ", items: " + items.size());
                return data;
            })
        );
    }
}
