// Stand-in for Fabric API's ClientPlayNetworking: decodes what a player receives and calls the client's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> HANDLERS = new ConcurrentHashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        HANDLERS.put(type, handler);
    }

    /** Host: the bytes sent to a player arrive; only the player of this client has a receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710.class_9154<?> type, class_2540 buf) {
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(type).decode(buf);
        player.received.add(payload);
        class_310 client = class_310.method_1551();
        var handler = (PlayPayloadHandler<class_8710>) HANDLERS.get(type);
        if (client != null && client.player == player && handler != null) {
            handler.receive(payload, new Context(client));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
