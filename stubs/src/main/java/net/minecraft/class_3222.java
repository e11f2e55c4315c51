// Stand-in for the game's ServerPlayerEntity (class_3222): keeps the payloads its connection received.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_3222 extends class_1657 {
    public final List<class_8710> received = new CopyOnWriteArrayList<>();

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }
}
