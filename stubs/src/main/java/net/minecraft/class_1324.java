// Stand-in for the game's EntityAttributeInstance (class_1324): a base value and modifiers by id.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public class_1322 method_6199(class_2960 id) {
        return modifiers.get(id);
    }

    public void method_26837(class_1322 modifier) {
        method_26835(modifier);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute: " + modifier.id());
        }
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    /**
     * Unlike the game, only these two operations apply, and the result is neither clamped to the
     * attribute's range nor cached.
     */
    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) {
            value += modifier.operation() == class_1322.class_1323.field_6328 ? modifier.value() : 0;
        }
        double multiplied = value;
        for (class_1322 modifier : modifiers.values()) {
            multiplied += modifier.operation() == class_1322.class_1323.field_6330 ? value * modifier.value() : 0;
        }
        return multiplied;
    }

    /** Host: the modifiers now applied. */
    public Collection<class_1322> modifiers() {
        return modifiers.values();
    }
}
