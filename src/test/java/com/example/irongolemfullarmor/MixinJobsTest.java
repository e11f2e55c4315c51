/*
 * Exercises what the mod adds to the iron golem's own behaviour. This covers attribute modifiers
 * while armor is worn, a combat boost that follows the golem's target, what an armored golem
 * leaves when it dies, and knockback from its attack. The armor flag is set directly on the
 * attached data instead of by equipping. Server ticks alone must then add and remove the
 * modifiers.
 */
package com.example.irongolemfullarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

import standin.Game;

class MixinJobsTest {
    private static final class_2960 COMBAT_BOOST = class_2960.method_60655("irongolemfullarmor", "combat_speed_boost");
    private final Game game = new Game();

    /**
     * Setting hasArmor directly skips the equip path. The fixed x 10 and y 64, with z left at 0,
     * fix the block position (10, 64, 0) where the dispenser test looks.
     */
    private class_1439 golem(boolean armored) {
        class_1439 golem = new class_1439(game.world);
        golem.x = 10;
        golem.y = 64;
        game.world.method_8649(golem);
        GolemArmorData.getData(golem).hasArmor = armored;
        return golem;
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            game.server.tick();
        }
    }

    /**
     * Sums modifier counts over every attribute, so a modifier re-added on each tick would show
     * up. After three ticks the armored golem must still have 5.
     */
    private int modifiers(class_1439 golem) {
        int count = 0;
        for (class_5134 attribute : class_5134.values()) {
            count += golem.method_5996(attribute).modifiers().size();
        }
        return count;
    }

    @Test
    void armorModifiersComeOnceAndGoWithTheArmorAndTheBoostFollowsTheTarget() {
        class_1439 golem = golem(true);
        tick(3);
        assertEquals(5, modifiers(golem));
        assertEquals(19.5, golem.method_5996(class_5134.field_23721).method_6194(), 1e-9);

        // Having a target adds a sixth modifier, the combat boost, and spawns one particle.
        // Clearing the target must remove the boost by the very next tick.
        golem.method_5980(game.player);
        tick(5);
        assertEquals(6, modifiers(golem));
        assertEquals(1, game.world.particles.size());
        golem.method_5980(null);
        tick(1);
        assertNull(golem.method_5996(class_5134.field_23719).method_6199(COMBAT_BOOST));

        // Dropping the flag must remove every modifier, the armor's and the boost's, within one
        // tick.
        GolemArmorData.getData(golem).hasArmor = false;
        tick(1);
        assertEquals(0, modifiers(golem));
    }

    @Test
    void anArmoredGolemLeavesItsNonIronStacksAndAGraveDispenser() {
        class_1439 golem = golem(true);
        // The 4 iron ingots in slot 0 show up neither as a dropped item nor in the dispenser. Only
        // the shears in slot 1 drop as an item.
        GolemArmorData.getInventory(golem).method_5447(0, new class_1799(class_1802.field_8620, 4));
        GolemArmorData.getInventory(golem).method_5447(1, new class_1799(class_1802.field_8868));
        golem.damage(100);

        List<String> dropped = game.world.entities().stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).stack.toString()).toList();
        assertEquals(List.of("1 minecraft:shears"), dropped);
        class_2338 pos = new class_2338(10, 64, 0);
        // The dispenser stands at the golem's block position facing up. Its nine-slot contents,
        // compared as a string, hold three stacks and six empty slots.
        assertEquals(class_2350.field_11036, game.world.method_8320(pos).properties().get("facing"));
        assertEquals("[2 minecraft:field_22018, 3 minecraft:field_8357, 3 minecraft:field_8773, empty, empty, empty, empty, empty, empty]",
            game.world.method_8321(pos).toString());
    }

    @Test
    void anUnarmoredGolemLeavesNothing() {
        // An unarmored golem that dies leaves air at its position and drops no item entity.
        golem(false).damage(100);
        assertEquals(class_2680.AIR, game.world.method_8320(new class_2338(10, 64, 0)));
        assertTrue(game.world.entities().stream().noneMatch(class_1542.class::isInstance));
    }

    @Test
    void onlyAnArmoredGolemsAttackPushesTheTargetAway() {
        // The target is an unarmored golem at x 13, three blocks from attackers at x 10. An
        // unarmored attacker leaves the target's field_1351 velocity at 0. An armored one sets
        // field_1352 and field_1351 to 0.5 each.
        class_1439 target = golem(false);
        target.x = 13;
        golem(false).method_6121(game.world, target);
        assertEquals(0, target.method_18798().field_1351);
        golem(true).method_6121(game.world, target);
        assertEquals(0.5, target.method_18798().field_1352);
        assertEquals(0.5, target.method_18798().field_1351);
    }
}
