// Stand-in for the game's EntityType (class_1299).
package net.minecraft;

public enum class_1299 {
    field_6147
}
