// Stand-in for the game's ParticleTypes (class_2398): the particle the mod spawns, under its field name.
package net.minecraft;

public enum class_2398 {
    field_47494
}
