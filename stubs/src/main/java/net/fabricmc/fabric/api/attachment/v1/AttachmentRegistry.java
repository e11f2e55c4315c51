// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
    /**
     * A public map of every registered type, which Fabric's AttachmentRegistry does not expose.
     * StartTest reads registrations straight from it.
     */
    public static final Map<class_2960, AttachmentType<?>> TYPES = new ConcurrentHashMap<>();

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        /** The stand-in's entities are not copied on death, so there is nothing to mark. */
        public Builder<A> copyOnDeath() {
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, initializer);
            TYPES.put(id, type);
            return type;
        }
    }
}
