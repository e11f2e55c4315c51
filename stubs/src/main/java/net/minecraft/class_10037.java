// Stand-in for the game's IronGolemEntityRenderState (class_10037).
package net.minecraft;

public class class_10037 {
}
