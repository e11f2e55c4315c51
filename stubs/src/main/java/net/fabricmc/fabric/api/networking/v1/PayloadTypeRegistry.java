// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    /**
     * Only the play server-to-client registry exists here. Fabric also has client-to-server and
     * configuration registries.
     */
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<class_2540, ? extends class_8710>> codecs = new ConcurrentHashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Packet type " + id + " is already registered");
        }
    }

    /** Host: the codec registered for a payload type; an unregistered type fails. */
    @SuppressWarnings("unchecked")
    public class_9139<class_2540, class_8710> codec(class_8710.class_9154<?> id) {
        var codec = codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Packet type " + id + " is not registered");
        }
        return (class_9139<class_2540, class_8710>) codec;
    }
}
