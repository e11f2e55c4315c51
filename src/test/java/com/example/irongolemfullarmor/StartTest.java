/*
 * Checks that Loader.start applies the registrations of both the main and the client initializers.
 * These cover the armor item, with a stack size of 1 and listed in its creative tab, the
 * armor_data attachment type, the sync payload's codec, and the armor model layer.
 */
package com.example.irongolemfullarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.irongolemfullarmor.client.IronGolemFullArmorClientMod;
import com.example.irongolemfullarmor.client.model.GolemArmorModel;
import com.example.irongolemfullarmor.network.GolemArmorSyncPacket;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5599;
import net.minecraft.class_630;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Loader;

class StartTest {

    @Test
    void startRegistersTheArmorItemInItsCreativeTab() {
        Loader.start();
        var item = class_7923.field_41178.method_10223(class_2960.method_60655("irongolemfullarmor", "golem_armor"));
        assertInstanceOf(GolemArmorItem.class, item);
        assertEquals(1, item.method_7882());
        assertTrue(ItemGroupEvents.entries(class_7706.field_40202).contains(item));
        assertTrue(AttachmentRegistry.TYPES.containsKey(class_2960.method_60655("irongolemfullarmor", "armor_data")));
        // The codec lookup throws for a payload type that was never registered, so this call is
        // itself the check that the sync packet's type was registered.
        PayloadTypeRegistry.playS2C().codec(GolemArmorSyncPacket.TYPE);
    }

    @Test
    void clientStartRegistersTheArmorLayerWithThePartsTheModelLooksUp() {
        Loader.start();
        class_630 root = new class_5599().method_32072(IronGolemFullArmorClientMod.GOLEM_ARMOR_LAYER);
        GolemArmorModel model = new GolemArmorModel(root);
        // The baked layer must hold 53 cuboids, as ClientJobsTest finds on the drawn armor. The
        // part the model looks up as head must hold 5 of them.
        assertEquals(53, root.cuboidCount());
        assertEquals(5, model.head.cuboidCount());
    }
}
