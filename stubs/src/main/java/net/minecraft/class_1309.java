// Stand-in for the game's LivingEntity (class_1309): health, attributes, damage and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;
    final Map<class_5134, class_1324> attributes = new EnumMap<>(class_5134.class);

    public class_1309(class_1937 world, float maxHealth) {
        super(world);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public void method_6025(float amount) {
        if (health > 0) {
            health = Math.min(maxHealth, health + amount);
        }
    }

    public class_1324 method_5996(class_5134 attribute) {
        return attributes.get(attribute);
    }

    /** Host: takes damage; at 0 health the entity dies. */
    public void damage(float amount) {
        if (health <= 0) {
            return;
        }
        health = Math.max(0, health - amount);
        if (health == 0) {
            method_6078(new class_1282());
        }
    }

    public void method_6078(class_1282 source) {
        method_73183().remove(this);
    }

    /** The game moves the entity here; the stand-in does not simulate movement. */
    public void method_6007() {
    }

    /** Host: the entity's share of a server tick. */
    public void tick() {
        field_6012++;
        method_6007();
    }
}
