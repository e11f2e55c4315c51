// Stand-in for the game's Model (class_3879): a root part and the render layer for a texture.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3879<S> {
    private final class_630 root;
    private final Function<class_2960, class_1921> layerFactory;

    public class_3879(class_630 root, Function<class_2960, class_1921> layerFactory) {
        this.root = root;
        this.layerFactory = layerFactory;
    }

    public final class_1921 method_23500(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    public void method_62100(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        vertices.parts.add(root);
        vertices.overlays.add(overlay);
    }
}
