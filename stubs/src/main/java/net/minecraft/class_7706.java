// Stand-in for the game's ItemGroups (class_7706): the creative tab the mod names, under its field name.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<Object> field_40202 =
        new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", "field_40202"));
}
