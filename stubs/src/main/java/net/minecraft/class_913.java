// Stand-in for the game's IronGolemEntityRenderer (class_913): extracts a render state, then draws each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_913 implements class_3883<class_10037, class_574> {
    private final class_574 model = new class_574();
    private final List<class_3887<class_10037, class_574>> features = new ArrayList<>();

    public class_913(LivingEntityFeatureRendererRegistrationCallback.Context context) {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.listeners.forEach(
            listener -> listener.registerRenderers(class_1299.field_6147, this, this::addFeature, context));
    }

    @SuppressWarnings("unchecked")
    private void addFeature(class_3887<?, ?> feature) {
        features.add((class_3887<class_10037, class_574>) feature);
    }

    @Override
    public class_574 method_4038() {
        return model;
    }

    /** The game copies the golem's animation values here; the stand-in has none. */
    public void method_62467(class_1439 golem, class_10037 state, float tickDelta) {
    }

    /** Host: draws a golem as a frame does. */
    public void render(class_1439 golem, class_4587 matrices) {
        class_10037 state = new class_10037();
        method_62467(golem, state, 0.0F);
        for (class_3887<class_10037, class_574> feature : features) {
            feature.method_4199(matrices, new class_11659(), 0xF000F0, state, 0.0F, 0.0F);
        }
    }
}
