// Stand-in for the game's ServerWorld (class_3218): spawning fires ENTITY_LOAD and gives the client its copy of a golem; ticks living entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final List<String> particles = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public boolean method_8649(class_1297 entity) {
        add(entity, null);
        class_310 client = class_310.method_1551();
        if (client != null && entity instanceof class_1439) {
            client.field_1687.add(new class_1439(client.field_1687), entity);
        }
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(listener -> listener.onLoad(entity, this));
        return true;
    }

    @Override
    public void remove(class_1297 entity) {
        super.remove(entity);
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1687.method_8469(entity.id) != null) {
            client.field_1687.remove(client.field_1687.method_8469(entity.id));
        }
    }

    public int method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(count + " " + particle + " at " + x + " " + y + " " + z);
        return count;
    }

    /** Host: saves an entity, takes it out of the world and loads the saved data into a fresh one. */
    public class_1439 reload(class_1439 golem) {
        var data = golem.writeData();
        remove(golem);
        class_1439 fresh = new class_1439(this);
        fresh.x = golem.x;
        fresh.y = golem.y;
        fresh.z = golem.z;
        fresh.readData(data);
        method_8649(fresh);
        return fresh;
    }

    /** Host: each living entity's share of a tick. */
    public void tick() {
        for (class_1297 entity : entities()) {
            if (entity instanceof class_1309 living && method_8469(entity.id) == entity) {
                living.tick();
            }
        }
    }
}
