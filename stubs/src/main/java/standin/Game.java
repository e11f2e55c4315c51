// Stand-in for the game's part in a run: boots the mods through the loader, makes a server with one world, a joined player and the client, then takes the player's actions from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike the game, nothing advances on its own: server and client tick, and queued server tasks
 * run, only when a "tick" or "wait" line arrives on standard input.
 */
public final class Game {
    public final MinecraftServer server;
    public final class_3218 world;
    public final class_310 client;
    public final class_3222 player;
    private int players = 1;

    public Game() {
        // Runs main then client entry points, as on a Fabric client; "server" entry points, which
        // Fabric runs on a dedicated server, are never called.
        Loader.start();
        server = new MinecraftServer();
        world = server.world;
        client = new class_310();
        player = new class_3222(world, "Player");
        client.player = player;
        server.join(player);
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                game.act(line.trim().split("\\s+"));
            }
        }
        System.exit(0);
    }

    /** Right-clicks an entity with the main hand, as the game asks each listener until one acts. */
    public class_1269 use(class_1297 entity) {
        for (UseEntityCallback listener : UseEntityCallback.EVENT.listeners) {
            class_1269 result = listener.interact(player, world, class_1268.field_5808, entity, null);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        return class_1269.field_5811;
    }

    public static class_1792 item(String name) {
        // Takes a bare path and tries each mod's namespace before minecraft's, so the first mod
        // that registered that path wins; the game's registry lookup needs the full id.
        for (String namespace : Loader.namespaces()) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655(namespace, name));
            if (item != null) {
                return item;
            }
        }
        throw new IllegalArgumentException("No item " + name);
    }

    /** Client and server run the queued tasks after the given real time. */
    public void waitFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        server.runTasks();
        client.tick();
    }

    private void act(String[] a) throws Exception {
        class_1297 entity = a.length > 1 && a[1].matches("\\d+") ? world.method_8469(Integer.parseInt(a[1])) : null;
        class_1297 other = a.length > 2 && a[2].matches("\\d+") ? world.method_8469(Integer.parseInt(a[2])) : null;
        switch (a[0]) {
            case "spawn" -> {
                class_1439 golem = new class_1439(world);
                if (a.length > 4) {
                    golem.x = Double.parseDouble(a[2]);
                    golem.y = Double.parseDouble(a[3]);
                    golem.z = Double.parseDouble(a[4]);
                }
                world.method_8649(golem);
                System.out.println("golem " + golem.method_5628());
            }
            case "hold" -> player.mainHand = a[1].equals("empty") ? class_1799.field_8037
                : new class_1799(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "use" -> System.out.println(use(entity) + ", holding " + player.mainHand);
            case "put" -> ((class_1707) player.openMenu).inventory.method_5447(Integer.parseInt(a[1]), new class_1799(item(a[2]), Integer.parseInt(a[3])));
            case "hurt" -> ((class_1309) entity).damage(Float.parseFloat(a[2]));
            case "kill" -> ((class_1309) entity).damage(((class_1309) entity).method_6032());
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                    server.tick();
                    client.tick();
                }
            }
            case "wait" -> waitFor(Long.parseLong(a[1]));
            case "save" -> System.out.println("reloaded as golem " + world.reload((class_1439) entity).method_5628());
            case "join" -> server.join(new class_3222(world, "Player" + ++players));
            case "target" -> ((class_1439) entity).method_5980((class_1309) other);
            case "attack" -> System.out.println("attack: " + ((class_1439) entity).method_6121(world, other) + ", target velocity " + other.method_18798());
            case "block" -> {
                class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                System.out.println(world.method_8320(pos) + " holding " + world.method_8321(pos));
            }
            case "render" -> {
                client.method_22940().method_23000().drawn.clear();
                client.golemRenderer.render((class_1439) client.field_1687.method_8469(Integer.parseInt(a[1])), new class_4587());
                var drawn = client.method_22940().method_23000().drawn;
                drawn.forEach((layer, vertices) -> System.out.println("drew " + vertices.parts.stream()
                    .mapToInt(part -> part.cuboidCount()).sum() + " cuboids with " + layer.texture() + ", overlay " + vertices.overlays));
                System.out.print(drawn.isEmpty() ? "drew nothing\n" : "");
            }
            case "show" -> show(entity);
            default -> System.out.println("unknown action " + a[0]);
        }
    }

    private void show(class_1297 entity) {
        if (entity instanceof class_1309 living) {
            System.out.println("health " + living.method_6032() + "/" + living.method_6063() + ", velocity " + entity.method_18798());
            for (class_5134 attribute : class_5134.values()) {
                if (living.method_5996(attribute) != null) {
                    System.out.println("  " + attribute + " " + living.method_5996(attribute).method_6194() + " " + living.method_5996(attribute).modifiers());
                }
            }
        }
        if (entity != null) {
            System.out.println("server data " + entity.writeData());
            class_1297 copy = client.field_1687.method_8469(entity.method_5628());
            System.out.println("client data " + (copy == null ? "no copy" : copy.writeData()));
        }
        if (player.openMenu != null) {
            System.out.println("open menu \"" + player.openMenuTitle.getString() + "\" " + ((class_1707) player.openMenu).inventory);
        }
        for (class_1297 each : world.entities()) {
            if (each instanceof class_1542 item) {
                System.out.println("on the ground at " + each.method_24515() + ": " + item.stack);
            } else if (each instanceof class_3222 someone) {
                System.out.println(someone.method_5477().getString() + " received " + someone.received);
                someone.received.clear();
            }
        }
        print("sound", world.sounds);
        print("particles", world.particles);
    }

    private static void print(String what, List<String> lines) {
        lines.forEach(line -> System.out.println(what + " " + line));
        lines.clear();
    }
}
