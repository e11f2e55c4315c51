// Stand-in for the game's BlockState (class_2680): a block and its properties.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public record class_2680(Object block, Map<String, Object> properties) {
    public static final class_2680 AIR = new class_2680("air", Map.of());

    public class_2680 method_11657(String property, Object value) {
        Map<String, Object> changed = new TreeMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public boolean method_26215() {
        return this == AIR;
    }

    /**
     * Only AIR counts as replaceable; the game decides per block.
     */
    public boolean method_45474() {
        return method_26215();
    }

    public boolean method_51367() {
        return !method_26215();
    }
}
