// Stand-in for the game's ScreenHandler (class_1703).
package net.minecraft;

public abstract class class_1703 {
}
