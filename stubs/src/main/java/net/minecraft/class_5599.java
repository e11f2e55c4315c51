// Stand-in for the game's loaded entity models (class_5599): bakes the registered layers.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public class class_5599 {
    public class_630 method_32072(class_5601 layer) {
        var definition = EntityModelLayerRegistry.LAYERS.get(layer);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return definition.get().method_32109();
    }
}
