// Stand-in for the game's MinecraftClient (class_310): the client world, a task queue, the buffers and the golem renderer.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_310 {
    private static class_310 instance;
    public final class_1937 field_1687 = new class_1937(true);
    public class_3222 player;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_4599 buffers = new class_4599();
    public final class_913 golemRenderer;

    public class_310() {
        instance = this;
        golemRenderer = new class_913(new LivingEntityFeatureRendererRegistrationCallback.Context(new class_5599()));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_4599 method_22940() {
        return buffers;
    }

    /** Host: runs the queued tasks. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
