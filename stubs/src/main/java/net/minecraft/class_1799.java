// Stand-in for the game's ItemStack (class_1799): an item and a count, with its codecs by id and count.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    public static final Codec<class_1799> field_24671 = Codec.of(
        stack -> Map.of("id", class_7923.field_41178.method_10221(stack.item).toString(), "count", stack.count),
        data -> new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654((String) ((Map<?, ?>) data).get("id"))),
            ((Number) ((Map<?, ?>) data).get("count")).intValue()));
    // The optional codec: an empty stack is an empty map.
    public static final Codec<class_1799> field_49266 = Codec.of(
        stack -> stack.method_7960() ? Map.of() : field_24671.encode(stack),
        data -> ((Map<?, ?>) data).isEmpty() ? field_8037 : field_24671.decode(data));
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * Unlike the game, where copying an empty stack gives the shared empty stack, this always
     * builds a new stack with the same item and count.
     */
    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}
