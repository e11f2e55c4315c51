// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, names its mixin configs and calls its entry points once per JVM.
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static final Map<String, String> LANG = new HashMap<>();
    private static boolean started;

    /** Each mod's fabric.mod.json, read as the loader finds them on the class path. */
    static List<Map<String, Object>> mods() {
        List<Map<String, Object>> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                mods.add(read(url));
            }
        } catch (IOException error) {
            throw new IllegalStateException("Can't read fabric.mod.json", error);
        }
        return mods;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    @SuppressWarnings("unchecked")
    static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        mods().forEach(mod -> configs.addAll((List<String>) mod.getOrDefault("mixins", List.of())));
        return configs;
    }

    /** Creates each mod's "main" entry points and calls onInitialize, then does the same for "client". */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        for (Object main : entryPoints("main")) {
            ((ModInitializer) main).onInitialize();
        }
        for (Object client : entryPoints("client")) {
            ((ClientModInitializer) client).onInitializeClient();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> entryPoints(String kind) {
        List<Object> entryPoints = new ArrayList<>();
        for (Map<String, Object> mod : mods()) {
            var names = ((Map<String, List<String>>) mod.getOrDefault("entrypoints", Map.of())).getOrDefault(kind, List.of());
            for (String name : names) {
                try {
                    entryPoints.add(Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException error) {
                    throw new IllegalStateException("Can't create entry point " + name, error);
                }
            }
        }
        return entryPoints;
    }

    /** The namespaces of the loaded mods, then the game's. */
    public static List<String> namespaces() {
        List<String> namespaces = new ArrayList<>();
        mods().forEach(mod -> namespaces.add((String) mod.get("id")));
        namespaces.add("minecraft");
        return namespaces;
    }

    /** The en_us text for a key from the mods' lang files; the key itself when none has it. */
    @SuppressWarnings("unchecked")
    public static synchronized String translate(String key) {
        if (LANG.isEmpty()) {
            for (String namespace : namespaces()) {
                URL url = ClassLoader.getSystemResource("assets/" + namespace + "/lang/en_us.json");
                try {
                    if (url != null) {
                        LANG.putAll((Map<String, String>) (Map<?, ?>) read(url));
                    }
                } catch (IOException error) {
                    throw new IllegalStateException("Can't read " + url, error);
                }
            }
        }
        return LANG.getOrDefault(key, key);
    }
}
