// Stand-in for the game's DispenserBlock (class_2315).
package net.minecraft;

import java.util.Map;

public class class_2315 {
    public static final String field_10918 = "facing";

    public class_2680 method_9564() {
        // Unlike the game, no properties.
        return new class_2680(this, Map.of());
    }

    @Override
    public String toString() {
        return "dispenser";
    }
}
