// Stand-in for the game's OverlayTexture (class_4608): the packed overlay that draws no hurt tint.
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = 10 << 16;
}
