// Stand-in for the game's SoundEvents (class_3417): the sounds the mod plays, under their field names.
package net.minecraft;

public enum class_3417 {
    field_14862, field_21077, field_14611, field_14574
}
