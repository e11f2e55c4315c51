// Stand-in for the game's ScreenHandlerType (class_3917).
package net.minecraft;

public enum class_3917 {
    field_18664
}
