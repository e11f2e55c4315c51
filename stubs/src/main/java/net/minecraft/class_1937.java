// Stand-in for the game's World (class_1937): entities by id, blocks and block entities by position, sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final boolean client;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, Object> blockEntities = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities().stream().filter(type::isInstance).filter(entity -> box.method_994(entity.method_5829())).map(type::cast).toList();
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    /**
     * Unlike the game, the excepted player, volume and pitch are ignored; each sound is only
     * recorded as text.
     */
    public void method_60511(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " (" + category + ") at " + x + " " + y + " " + z);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        method_60511(except, x, y, z, sound, category, volume, pitch);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        method_60511(except, pos.method_10263(), pos.method_10264(), pos.method_10260(), sound, category, volume, pitch);
    }

    /**
     * Unlike the game, flags are ignored, no neighbours update, true is always returned and only a
     * dispenser gets a block entity.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.block() instanceof class_2315) {
            blockEntities.put(pos, new class_2601());
        }
        return true;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public Object method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Host: the entities now in this world. */
    public List<class_1297> entities() {
        return List.copyOf(entities.values());
    }

    /** Host: an entity enters this world, with an id of its own or, on the client, the server's. */
    public void add(class_1297 entity, class_1297 original) {
        entity.join(original);
        entities.put(entity.id, entity);
    }

    public void remove(class_1297 entity) {
        entities.remove(entity.id);
    }
}
