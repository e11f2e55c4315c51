// Stand-in for the game's ModelPart (class_630): cuboids, named children and a rotation.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    public float field_3654;
    public float field_3675;
    public float field_3674;
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Host: the cuboids of this part and all below it. */
    public int cuboidCount() {
        return cuboids.size() + children.values().stream().mapToInt(class_630::cuboidCount).sum();
    }
}
