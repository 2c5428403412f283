// Stand-in for Minecraft's server, the host's part: one world, its players, game rules and
// advancements, and what the game does as players act and ticks pass, firing Fabric's events
// where the game would.
package net.minecraft.server;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public class MinecraftServer {

    private final class_1928 gameRules = new class_1928();
    private final class_2989 advancementLoader = new class_2989();
    private final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324(world);

    public class_1928 method_3767() {
        return gameRules;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_3218 getWorld() {
        return world;
    }

    public void start() {
        // Only SERVER_STARTED fires; Minecraft fires SERVER_STARTING first.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** A player joins: max health 20, health 20, an empty inventory, survival. */
    public class_3222 join(String name) {
        class_3222 player = new class_3222(world, UUID.randomUUID(), name);
        world.addEntity(player);
        return player;
    }

    /** The online player of that name, or null. */
    public class_3222 getPlayer(String name) {
        for (class_3222 player : playerManager.method_14571()) {
            if (player.method_5477().getString().equals(name)) return player;
        }
        return null;
    }

    /** Holds right-click with the first stack of item; returns false when there is none. */
    public boolean use(class_3222 player, class_1792 item) {
        int slot = player.method_31548().indexOf(item);
        if (slot < 0) return false;
        class_1799 stack = player.method_31548().method_5438(slot);
        item.method_7836(world, player, class_1268.field_5808);
        if (player.getActiveHand() != null) {
            tick(item.method_7881(stack, player));
            player.method_31548().setStack(slot, item.method_7861(stack, world, player));
            player.stopUsingItem();
        }
        return true;
    }

    /** Throws one item at the player's feet; returns false when the player has none. */
    public boolean drop(class_3222 player, class_1792 item, boolean intoLava) {
        int slot = player.method_31548().indexOf(item);
        if (slot < 0) return false;
        player.method_31548().method_5438(slot).method_7934(1);
        class_1542 entity = new class_1542(world, player.method_24515(), new class_1799(item, 1), player);
        entity.setInLava(intoLava);
        world.addEntity(entity);
        return true;
    }

    /** The player dies and respawns as a new player object, which is returned. */
    public class_3222 kill(class_3222 player) {
        class_3222 respawned = new class_3222(world, player.method_5667(), player.method_5477().getString());
        respawned.method_31549().field_7477 = player.method_31549().field_7477;
        respawned.method_14236().earned().putAll(player.method_14236().earned());
        if (gameRules.method_20746(class_1928.field_19389).method_20753()) {
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                respawned.method_31548().setStack(i, player.method_31548().method_5438(i));
            }
        }
        world.removeEntity(player);
        world.addEntity(respawned);
        // Fires after the swap; in Minecraft COPY_FROM runs while copying, before the new player
        // enters the world.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, respawned, false);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, false);
        return respawned;
    }

    /** Runs ticks: each the world's end-of-tick event, then the server's. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Only end-of-tick events fire; Minecraft also fires the start-of-tick ones.
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        }
    }

    /** Loads a loot table; the returned builder holds the pools that listeners added. */
    public class_52.class_53 loadLootTable(class_2960 id) {
        class_52.class_53 builder = new class_52.class_53();
        // Source is always VANILLA and the key names no registry, unlike Minecraft's.
        LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(null, id), builder, LootTableSource.VANILLA);
        return builder;
    }
}
