/*
 * Covers the server side of the armor feature: equipping with the armor item, stripping with
 * shears, opening the golem's inventory, healing from stored iron, saving and reloading, and
 * sending the armor flag to clients as GolemArmorSyncPacket. Most tests act through game.use and
 * then tick the server before the client. That order lets a packet sent on the server update the
 * client world's copy before the client flag is read. The delayed sends are checked with
 * game.waitFor.
 */
package com.example.irongolemfullarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.irongolemfullarmor.network.GolemArmorSyncPacket;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import standin.Game;

class ServerJobsTest {
    private final Game game = new Game();

    /**
     * Sets hasArmor directly, so creating an armored golem plays no sound and sends no packet by
     * itself. The x value spaces golems apart for the join test.
     */
    private class_1439 golem(double x, boolean armored) {
        class_1439 golem = new class_1439(game.world);
        golem.x = x;
        game.world.method_8649(golem);
        if (armored) {
            GolemArmorData.getData(golem).hasArmor = true;
        }
        return golem;
    }

    /**
     * Reads the flag from the client world's copy of the golem, found by the server id. It matches
     * the server only after a sync packet has been applied.
     */
    private boolean clientFlag(class_1439 golem) {
        return GolemArmorData.hasArmor((class_1439) game.client.field_1687.method_8469(golem.method_5628()));
    }

    @Test
    void rightClickWithArmorEquipsTheGolemAndSyncsTheClient() {
        class_1439 golem = golem(0, false);
        // The player holds two armor items so the use visibly consumes one, leaving a count of 1.
        game.player.mainHand = new class_1799(IronGolemFullArmorMod.GOLEM_ARMOR, 2);
        assertEquals(class_1269.field_21466, game.use(golem));
        game.server.tick();
        game.client.tick();
        assertEquals(1, game.player.mainHand.method_7947());
        assertTrue(GolemArmorData.hasArmor(golem));
        assertTrue(clientFlag(golem));
        // The first recorded sound must be the equip sound. Only the prefix is compared, since the
        // recorded string carries more than the sound's name.
        assertTrue(game.world.sounds.get(0).startsWith("field_14862"));
        assertTrue(game.player.received.contains(new GolemArmorSyncPacket(golem.method_5628(), true)));
    }

    @Test
    void shearsDropTheArmorAndEveryStoredStack() {
        class_1439 golem = golem(0, true);
        GolemArmorData.getInventory(golem).method_5447(4, new class_1799(class_1802.field_8620, 5));
        game.player.mainHand = new class_1799(class_1802.field_8868);
        // Shears drop one armor item and then every stored stack, in that order: here 5 iron
        // ingots from slot 4. They also empty that slot and clear the flag. The last packet the
        // player received must carry false.
        game.use(golem);
        List<String> dropped = game.world.entities().stream().filter(class_1542.class::isInstance).map(e -> ((class_1542) e).stack.toString()).toList();
        assertEquals(List.of("1 irongolemfullarmor:golem_armor", "5 minecraft:iron_ingot"), dropped);
        assertFalse(GolemArmorData.hasArmor(golem));
        assertTrue(GolemArmorData.getInventory(golem).method_5438(4).method_7960());
        assertEquals(new GolemArmorSyncPacket(golem.method_5628(), false), game.player.received.get(game.player.received.size() - 1));
    }

    @Test
    void emptyHandOnAnArmoredGolemOpensItsInventoryAndAnythingElsePasses() {
        class_1439 armored = golem(0, true);
        // Only an empty hand on an armored golem opens the menu, titled Golem Inventory, over the
        // golem's own inventory object. An unarmored golem, a held iron ingot, or armor held
        // against an already armored golem all pass with field_5811.
        assertEquals(class_1269.field_21466, game.use(armored));
        assertInstanceOf(GolemArmorMenu.class, game.player.openMenu);
        assertSame(GolemArmorData.getInventory(armored), ((class_1707) game.player.openMenu).inventory);
        assertEquals("Golem Inventory", game.player.openMenuTitle.getString());

        assertEquals(class_1269.field_5811, game.use(golem(0, false)));
        game.player.mainHand = new class_1799(class_1802.field_8620);
        assertEquals(class_1269.field_5811, game.use(armored));
        game.player.mainHand = new class_1799(IronGolemFullArmorMod.GOLEM_ARMOR);
        assertEquals(class_1269.field_5811, game.use(armored));
    }

    @Test
    void interactHandlerKeepsTheCreativeStackAndOpensTheGenericMenu() {
        class_1439 golem = golem(0, false);
        game.player.creative = true;
        game.player.mainHand = new class_1799(IronGolemFullArmorMod.GOLEM_ARMOR);
        assertEquals(class_1269.field_5812, GolemArmorData.interact(golem, game.player, class_1268.field_5808));
        assertTrue(GolemArmorData.hasArmor(golem));
        assertEquals(1, game.player.mainHand.method_7947());

        game.player.mainHand = class_1799.field_8037;
        assertEquals(class_1269.field_5812, GolemArmorData.interact(golem, game.player, class_1268.field_5808));
        assertSame(GolemArmorData.getInventory(golem), ((class_1707) game.player.openMenu).inventory);
        assertEquals("Iron Golem Inventory", game.player.openMenuTitle.getString());

        game.player.mainHand = new class_1799(class_1802.field_8620);
        assertEquals(class_1269.field_5811, GolemArmorData.interact(golem, game.player, class_1268.field_5808));
    }

    @Test
    void everyHundredTicksAHurtGolemUsesOneIngotToHeal() {
        class_1439 golem = golem(0, true);
        GolemArmorData.getInventory(golem).method_5447(2, new class_1799(class_1802.field_8620, 3));
        // Damage of 10 leaves 90 in the next test, so golems start at 100 and 40 damage leaves 60.
        // Within 100 ticks the golem must reach 85. That is a single heal of 25, paid for by one
        // ingot, taking slot 2 from 3 ingots to 2.
        golem.damage(40);
        for (int i = 0; i < 100; i++) {
            game.server.tick();
        }
        assertEquals(85, golem.method_6032());
        assertEquals(2, GolemArmorData.getInventory(golem).method_5438(2).method_7947());
        assertTrue(game.world.sounds.get(0).startsWith("field_21077"));
    }

    @Test
    void noHealingAtFullHealthOrWithoutIngots() {
        // tryHealGolem returns false and keeps the ingot when health is already full. A hurt golem
        // with an empty inventory also gets false and stays at 90.
        class_1439 full = golem(0, true);
        GolemArmorData.getInventory(full).method_5447(0, new class_1799(class_1802.field_8620, 1));
        assertFalse(GolemArmorData.tryHealGolem(full));
        assertEquals(1, GolemArmorData.getInventory(full).method_5438(0).method_7947());

        class_1439 hurt = golem(0, true);
        hurt.damage(10);
        assertFalse(GolemArmorData.tryHealGolem(hurt));
        assertEquals(90, hurt.method_6032());
    }

    @Test
    void armorAndStacksSurviveSavingAndReloading() {
        class_1439 golem = golem(0, true);
        GolemArmorData.getInventory(golem).method_5447(3, new class_1799(class_1802.field_8357, 7));
        // After reload the flag and the 7-item stack in slot 3 come back. Slot 0, never filled,
        // comes back as an empty stack rather than anything else.
        class_1439 reloaded = game.world.reload(golem);
        assertTrue(GolemArmorData.hasArmor(reloaded));
        assertEquals("7 minecraft:field_8357", GolemArmorData.getInventory(reloaded).method_5438(3).toString());
        assertTrue(GolemArmorData.getInventory(reloaded).method_5438(0).method_7960());
    }

    @Test
    void aLoadedGolemHasItsStateSentToTrackingPlayers() {
        class_1439 golem = golem(0, true);
        // Only adding an armored golem and ticking once is enough for the tracking player to be
        // sent the true flag, with no use involved.
        game.server.tick();
        assertTrue(game.player.received.contains(new GolemArmorSyncPacket(golem.method_5628(), true)));
    }

    @Test
    void aJoiningPlayerIsSentTheGolemsWithin128BlocksAfterADelay() throws Exception {
        class_1439 near = golem(100, true);
        class_1439 far = golem(300, false);
        game.server.tick();
        class_3222 joined = new class_3222(game.world, "Joined");
        game.server.join(joined);
        game.server.tick();
        assertTrue(joined.received.isEmpty());
        game.waitFor(1700);
        assertEquals(List.of(new GolemArmorSyncPacket(near.method_5628(), true)), joined.received);
        assertFalse(joined.received.contains(new GolemArmorSyncPacket(far.method_5628(), false)));
    }

    @Test
    void armoredGolemsOfAWorld() {
        class_1439 armored = golem(0, true);
        golem(0, false);
        // Only the armored golem is listed, though both golems are in the same world.
        assertEquals(List.of(armored), GolemArmorData.getArmoredGolems(game.world));
    }

    @Test
    void aSyncForAGolemTheClientLacksIsAppliedByTheRetry() throws Exception {
        // The client's copy is removed before the sync is sent, so the first delivery finds no
        // entity. After the copy is re-added its flag is still false. It must become true within
        // 700 ms, which only a later resend can cause.
        class_1439 golem = golem(0, false);
        game.server.tick();
        game.client.tick();
        var copy = game.client.field_1687.method_8469(golem.method_5628());
        game.client.field_1687.remove(copy);
        GolemArmorSyncPacket.sendToTrackingPlayers(golem, true);
        game.client.tick();
        game.client.field_1687.add(copy, golem);
        assertFalse(clientFlag(golem));
        game.waitFor(700);
        assertTrue(clientFlag(golem));
    }
}
