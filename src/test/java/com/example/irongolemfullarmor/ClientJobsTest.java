/*
 * Checks that the client draws a golem's armor layer only when the server-side golem is armored.
 * Each test spawns a golem in the server world and ticks the server and then the client so the
 * client world holds its own copy. It renders that copy with the game's golem renderer and then
 * reads back what the buffer collected for each render layer.
 */
package com.example.irongolemfullarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1439;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_630;

import org.junit.jupiter.api.Test;

import standin.Game;

class ClientJobsTest {
    private final Game game = new Game();

    /**
     * Ticks the server first so that what it sends during the tick reaches the client's tick. It
     * then finds the client's copy by the server entity's id, so the render reads whatever state
     * was synced to that copy.
     */
    private class_1439 clientGolem(class_1439 golem) {
        game.server.tick();
        game.client.tick();
        return (class_1439) game.client.field_1687.method_8469(golem.method_5628());
    }

    @Test
    void anArmoredGolemIsDrawnWearingTheArmorPosedFromTheGolemModel() {
        class_1439 golem = new class_1439(game.world);
        game.world.method_8649(golem);
        GolemArmorData.equipArmor(golem, new class_1799(IronGolemFullArmorMod.GOLEM_ARMOR));
        // Poses set on the golem model before rendering must reappear on the armor. The golem
        // model's leftLeg pitch of 0.3 is expected on the armor part named right_leg, and the head
        // yaw of 0.7 on head.
        game.client.golemRenderer.method_4038().head.field_3675 = 0.7F;
        game.client.golemRenderer.method_4038().leftLeg.field_3654 = 0.3F;
        game.client.golemRenderer.render(clientGolem(golem), new class_4587());

        var drawn = game.client.method_22940().method_23000().drawn;
        // Exactly one layer is drawn, keyed by the mod's armor texture. Its part holds the 53
        // cuboids that StartTest also counts in the baked armor layer.
        assertEquals(1, drawn.size());
        var layer = drawn.keySet().iterator().next();
        assertEquals(class_2960.method_60655("irongolemfullarmor", "textures/entity/golem_armor.png"), layer.texture());
        class_630 armor = drawn.get(layer).parts.get(0);
        assertEquals(53, armor.cuboidCount());
        assertEquals(List.of(class_4608.field_21444), drawn.get(layer).overlays);
        assertEquals(0.7F, armor.method_32086("head").field_3675);
        assertEquals(0.3F, armor.method_32086("right_leg").field_3654);
    }

    @Test
    void anUnarmoredGolemGetsNothingDrawn() {
        class_1439 golem = new class_1439(game.world);
        game.world.method_8649(golem);
        game.client.golemRenderer.render(clientGolem(golem), new class_4587());
        // Layers may still be opened for an unarmored golem, but none of them may hold a drawn
        // part.
        assertTrue(game.client.method_22940().method_23000().drawn.values().stream().allMatch(v -> v.parts.isEmpty()));
    }
}
