// Stand-in for the game's EntityAttributes (class_5134).
package net.minecraft;

public enum class_5134 {
    field_23719("movement_speed"), field_23721("attack_damage"), field_23724("armor"), field_23728("jump_strength"), field_47761("step_height");

    private final String id;

    class_5134(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
