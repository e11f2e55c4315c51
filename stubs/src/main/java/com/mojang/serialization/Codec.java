// Stand-in for DataFixerUpper's Codec: encodes to plain Java values (maps, lists, strings, numbers, booleans) and decodes them back.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(value -> value, Boolean.class::cast);

    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), data -> ((List<?>) data).stream().map(this::decode).toList());
    }

    default Field<A> fieldOf(String name) {
        return new Field<>(this, name, false, null);
    }

    default Field<A> optionalFieldOf(String name, A fallback) {
        return new Field<>(this, name, true, fallback);
    }

    /** A named field of a record, as fieldOf gives it. */
    record Field<A>(Codec<A> codec, String name, boolean optional, A fallback) {
        public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
            return new RecordCodecBuilder<>(this, getter);
        }

        public A read(Map<?, ?> record) {
            Object data = record.get(name);
            // A missing required key throws an IllegalArgumentException here, whereas
            // DataFixerUpper's codecs return an error DataResult instead of throwing.
            if (data == null && !optional) {
                throw new IllegalArgumentException("No key " + name + " in " + record);
            }
            return data == null ? fallback : codec.decode(data);
        }
    }
}
