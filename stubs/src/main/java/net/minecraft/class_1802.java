// Stand-in for the game's Items (class_1802): the items the mod names, registered under ids (unlisted ones under their field names).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", 64);
    public static final class_1792 field_8620 = register("iron_ingot", 64);
    public static final class_1792 field_8868 = register("shears", 1);
    public static final class_1792 field_22018 = register("field_22018", 64);
    public static final class_1792 field_8357 = register("field_8357", 64);
    public static final class_1792 field_8773 = register("field_8773", 64);

    private static class_1792 register(String path, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path),
            new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }
}
