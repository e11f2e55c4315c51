// Stand-in for the game's Entity (class_1297): id, uuid, world, position, velocity and attached data.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/**
 * Unlike the game's Entity, which takes its id from a counter when it is constructed, an entity
 * here gets its id only on joining a world, and every entity has the same box, one block wide and
 * two tall.
 */
public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    int id;
    UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public int field_6012;
    private class_243 velocity = new class_243(0, 0, 0);
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    /** Host: a server world gives each entity its id as it joins; a client copy keeps the server's. */
    void join(class_1297 original) {
        id = original == null ? NEXT_ID.getAndIncrement() : original.id;
        uuid = original == null ? uuid : original.uuid;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_73183() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_238 method_5829() {
        return new class_238(x - 0.5, y, z - 0.5, x + 0.5, y + 2, z + 0.5);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = new class_243(velocity.field_1352 + dx, velocity.field_1351 + dy, velocity.field_1350 + dz);
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, key -> key.initializer().get());
    }

    /** Host: the persistent attachments, written through their codecs as a save does. */
    public Map<String, Object> writeData() {
        Map<String, Object> data = new LinkedHashMap<>();
        attachments.forEach((type, value) -> {
            if (type.codec() != null) {
                data.put(type.id().toString(), encode(type, value));
            }
        });
        return data;
    }

    /** Host: reads saved attachments back through their codecs. */
    public void readData(Map<String, Object> data) {
        AttachmentRegistry.TYPES.forEach((id, type) -> {
            if (type.codec() != null && data.containsKey(id.toString())) {
                attachments.put(type, type.codec().decode(data.get(id.toString())));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <A> Object encode(AttachmentType<A> type, Object value) {
        return type.codec().encode((A) value);
    }
}
