// The host's part, standing in for the game and its loader: reads fabric.mod.json, starts each
// mod's main entrypoint, then runs the stand-in server from a console, one command a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_55;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Unlike the game's server entry point, this one reads no server settings or world from disk. It
 * forces the vanilla items to register, starts every main entrypoint named in a fabric.mod.json,
 * fires the Ingredients tab event once, starts the server and prints its three game rules. It then
 * reads console lines until stop or end of input, passing each command through run, runForPlayer
 * and runWithItem.
 */
public final class Main {

    private static final Set<String> PLAYER_COMMANDS =
            Set.of("give", "hurt", "use", "drop", "sleep", "wake", "gamemode", "kill", "info");

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        // The game registers its own items before any mod loads.
        Class.forName(class_1802.class.getName());
        loadMods();
        ItemGroupEvents.Entries ingredients = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
        System.out.println("Ingredients tab: " + ingredients.items);

        MinecraftServer server = new MinecraftServer();
        server.start();
        for (class_1928.class_4313<?> rule : class_1928.KEYS) {
            System.out.println("Game rule " + rule.name() + " = " + server.method_3767().method_20746(rule));
        }
        System.out.println("Server started. Commands: join, give, hurt, use, drop, sleep, wake, gamemode, kill, tick, loot, info, stop");

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("stop")) break;
            if (words[0].isEmpty()) continue;
            try {
                run(server, words);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("Bad arguments for " + words[0] + ": " + line.trim());
            }
        }
    }

    /** Creates each "main" entrypoint named in a fabric.mod.json on the classpath and starts it. */
    public static void loadMods() throws IOException, ReflectiveOperationException {
        Enumeration<URL> files = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("main")) continue;
                for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                    // Unlike Fabric Loader, each entry must be a plain class name with a
                    // no-argument constructor, and no language adapters, field or method
                    // references, or dependency ordering are handled.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    ((ModInitializer) entrypoint).onInitialize();
                }
            }
        }
    }

    private static void run(MinecraftServer server, String[] words) {
        switch (words[0]) {
            case "join" -> {
                if (server.getPlayer(words[1]) != null) System.out.println(words[1] + " is already online");
                else System.out.println(server.join(words[1]).method_5477().getString() + " joined");
            }
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                server.tick(ticks);
                System.out.println("Ran " + ticks + " tick(s)");
            }
            case "loot" -> {
                List<class_55> pools = server.loadLootTable(class_2960.parse(words[1])).pools;
                if (pools.isEmpty()) System.out.println("No pools added to " + words[1]);
                pools.forEach(System.out::println);
            }
            default -> {
                if (!PLAYER_COMMANDS.contains(words[0])) {
                    System.out.println("Unknown command: " + words[0]);
                    return;
                }
                class_3222 player = server.getPlayer(words[1]);
                if (player == null) System.out.println("Unknown player: " + words[1]);
                else runForPlayer(server, player, words);
            }
        }
    }

    private static void runForPlayer(MinecraftServer server, class_3222 player, String[] words) {
        String name = words[1];
        switch (words[0]) {
            case "hurt" -> {
                player.method_6033(player.method_6032() - Float.parseFloat(words[2]));
                System.out.println(name + " has " + player.method_6032() + " health");
            }
            case "sleep", "wake" -> {
                player.setSleeping(words[0].equals("sleep"));
                System.out.println(name + (player.method_6113() ? " lies in a bed" : " left the bed"));
            }
            case "gamemode" -> {
                if (!words[2].equals("creative") && !words[2].equals("survival")) {
                    System.out.println("Unknown game mode: " + words[2]);
                    return;
                }
                player.method_31549().field_7477 = words[2].equals("creative");
                System.out.println(name + " is in " + words[2] + " mode");
            }
            case "kill" -> {
                server.kill(player);
                System.out.println(name + " died and respawned");
            }
            case "info" -> {
                System.out.println(name + ": health " + player.method_6032() + " / " + player.method_6063());
                System.out.println("  inventory: " + player.method_31548());
                var earned = player.method_14236().earned();
                System.out.println("  advancements: " + (earned.isEmpty() ? "none" : earned));
            }
            default -> {
                class_1792 item = class_7923.field_41178.get(class_2960.parse(words[2]));
                if (item == null) System.out.println("Unknown item: " + words[2]);
                else runWithItem(server, player, item, words);
            }
        }
    }

    private static void runWithItem(MinecraftServer server, class_3222 player, class_1792 item, String[] words) {
        String name = words[1];
        switch (words[0]) {
            case "give" -> {
                int count = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                System.out.println("Gave " + player.method_31548().insert(item, count) + " " + item + " to " + name);
            }
            case "use" -> System.out.println(server.use(player, item) ? name + " used " + item : name + " has no " + item);
            default -> {
                boolean lava = words.length > 3 && words[3].equals("lava");
                System.out.println(server.drop(player, item, lava)
                        ? name + " dropped " + item + (lava ? " into lava" : "") : name + " has no " + item);
            }
        }
    }
}
