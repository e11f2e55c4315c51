// Stand-in for Fabric API's PlayerLookup: every player of the entity's world tracks it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static List<class_3222> tracking(class_1297 entity) {
        return entity.method_73183().entities().stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }
}
