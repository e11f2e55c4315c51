// Stand-in for the game's Blocks (class_2246).
package net.minecraft;

public final class class_2246 {
    public static final class_2315 field_10200 = new class_2315();
}
