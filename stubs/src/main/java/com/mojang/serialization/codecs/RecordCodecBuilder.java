// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec for a record built from its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Codec.Field<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(O value, Map<String, Object> record) {
        record.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    public static final class Instance<O> {
        /**
         * Only a two-field group exists here, unlike DataFixerUpper, whose group has overloads for
         * up to sixteen fields.
         */
        public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group<>(first, second);
        }
    }

    public record Group<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> record = new LinkedHashMap<>();
                first.write(value, record);
                second.write(value, record);
                return record;
            }, data -> constructor.apply(first.field.read((Map<?, ?>) data), second.field.read((Map<?, ?>) data)));
        }
    }
}
