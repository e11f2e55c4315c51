// Stand-in for the game's MinecraftServer: one world, a task queue, the tick and players joining.
package net.minecraft.server;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final class_3218 world = new class_3218(this);

    public Iterable<class_3218> method_3738() {
        return List.of(world);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: runs the queued tasks. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    /** Host: one server tick. */
    public void tick() {
        runTasks();
        world.tick();
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    /** Host: a player joins the world. */
    public void join(class_3222 player) {
        player.method_51469().method_8649(player);
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
    }
}
