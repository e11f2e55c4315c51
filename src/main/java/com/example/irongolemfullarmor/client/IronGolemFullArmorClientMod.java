/*
 * Draws an extra textured model over iron golems whose render state reports armor. At client start
 * it registers the network receivers, registers the armor model layer with its mesh factory, and
 * hooks a feature renderer onto the iron golem renderer only. Each frame that feature reads the
 * flag through IronGolemArmorStateAccessor, copies the golem's current limb rotations into the
 * armor model, and then draws it with its own texture. The flag is only read here, never set.
 */
package com.example.irongolemfullarmor.client;

import com.example.irongolemfullarmor.api.IronGolemArmorStateAccessor;
import com.example.irongolemfullarmor.client.model.GolemArmorModel;
import com.example.irongolemfullarmor.network.ClientNetworkHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_10037;
import net.minecraft.class_11659;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_574;
import net.minecraft.class_913;

/**
 * Client-side entry point
 * This handles ONLY client-specific rendering and client-side networking
 */
public class IronGolemFullArmorClientMod implements ClientModInitializer {

    // Own model layer
    public static final class_5601 GOLEM_ARMOR_LAYER =
        new class_5601(class_2960.method_60655("irongolemfullarmor", "golem_armor"), "main");

    /**
     * The layer is registered first because the feature callback runs later, when entity renderers
     * are built, and the GolemArmorRenderLayer constructor bakes GOLEM_ARMOR_LAYER from the model
     * set at that point.
     */
    @Override
    public void onInitializeClient() {
        // Register client-side network receivers
        ClientNetworkHandler.registerClientReceivers();

        // Register model layer and add feature renderer
        EntityModelLayerRegistry.registerModelLayer(GOLEM_ARMOR_LAYER, GolemArmorModel::createBodyLayer);

        // Register feature renderer using Fabric
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            // Only register for IronGolem
            if (entityType == class_1299.field_6147) {
                // The cast relies on the entity type check above, so only the iron golem renderer
                // gets this layer; context.method_32170() supplies the baked model set the
                // constructor reads.
                registrationHelper.register(new GolemArmorRenderLayer((class_913) entityRenderer, context.method_32170()));
            }
        });
    }

    /**
     * Render layer that renders armored model on top of golem
     */
    private static class GolemArmorRenderLayer extends class_3887<class_10037, class_574> {
        /**
         * Built once per renderer and reused for every golem it draws, so the rotations left by
         * one golem stay in place until copyFromGolem overwrites them for the next.
         */
        private final GolemArmorModel armorModel;
        private static final class_2960 TEXTURE =
            class_2960.method_60655("irongolemfullarmor", "textures/entity/golem_armor.png");

        public GolemArmorRenderLayer(class_3883<class_10037, class_574> parent, class_5599 modelSet) {
            super(parent);
            this.armorModel = new GolemArmorModel(modelSet.method_32072(IronGolemFullArmorClientMod.GOLEM_ARMOR_LAYER));
        }

        /**
         * Runs once per golem per frame, so each print below also fires once per golem per frame.
         */
        @Override
        public void method_4199(class_4587 poseStack, class_11659 submitNodeCollector, int packedLight, class_10037 renderState, float yRot, float xRot) {
            // Check if golem has armor using RenderState accessor
            if (!(renderState instanceof IronGolemArmorStateAccessor)) {
                System.out.println("[GolemArmorRenderLayer] RenderState is not IronGolemArmorStateAccessor");
                return;
            }

            IronGolemArmorStateAccessor accessor = (IronGolemArmorStateAccessor) renderState;
            boolean hasArmor = accessor.irongolemfullarmor$hasArmor();
            System.out.println("[GolemArmorRenderLayer] Rendering - hasArmor: " + hasArmor);

            if (!hasArmor) {
                return;
            }

            // Copy golem model state to armor model
            // Use inherited method to get the IronGolemModel
            class_574 golemModel = this.method_17165();
            // Rotations must be copied before drawing; otherwise the armor is drawn in the pose
            // the previous golem left in the shared model.
            armorModel.copyFromGolem(golemModel);

            // Render armor with texture through the client's buffer source
            class_310 mc = class_310.method_1551();
            // Drawing goes to the client's main buffer source rather than to the
            // submitNodeCollector argument.
            class_4597 bufferSource = mc.method_22940().method_23000();

            // Passes class_4608.field_21444 as the overlay and -1 as the color, which as packed
            // ARGB sets every channel to full, so the texture is drawn untinted.
            armorModel.method_62100(poseStack, bufferSource.method_73477(armorModel.method_23500(TEXTURE)),
                packedLight, class_4608.field_21444, -1);

            System.out.println("[GolemArmorRenderLayer] Armor rendered successfully");
        }
    }
}
