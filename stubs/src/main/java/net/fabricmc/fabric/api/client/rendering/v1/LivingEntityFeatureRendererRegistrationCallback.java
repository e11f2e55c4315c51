// Stand-in for Fabric API's LivingEntityFeatureRendererRegistrationCallback: fired as a living entity renderer is created.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1299;
import net.minecraft.class_3887;
import net.minecraft.class_5599;

public interface LivingEntityFeatureRendererRegistrationCallback {
    Event<LivingEntityFeatureRendererRegistrationCallback> EVENT = new Event<>();

    void registerRenderers(class_1299 entityType, Object entityRenderer, RegistrationHelper registrationHelper, Context context);

    interface RegistrationHelper {
        void register(class_3887<?, ?> featureRenderer);
    }

    /** The renderer factory's context, which gives the loaded model set. */
    record Context(class_5599 models) {
        public class_5599 method_32170() {
            return models;
        }
    }
}
