/*
 * Ties each player's maximum health to the number of heart crystals in their inventory, and adds
 * survival rules around it. onInitialize loads the config, registers items and loot, then hooks
 * server start, respawn, player copy and tick events; when the config disables the mod, none of
 * these are hooked. Each server tick advances a tick clock used for bed healing. Every
 * tickInterval ticks it recounts crystals per player, rebuilds max health only when the count
 * changed, and grants heart-count advancements. On death, crystals are taken from the new player
 * according to the old player's heart band, before health is recomputed.
 */
package com.example.heartmod;

import com.example.heartmod.item.ModItems;
import com.example.heartmod.loot.ModLoot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

public class HeartMod implements ModInitializer {

    public static final String MOD_ID = "heartmod";

    /**
     * Set in onInitialize and returned by getInstance; it stays null until the loader calls
     * onInitialize.
     */
    private static HeartMod INSTANCE;

    /**
     * Loaded once in onInitialize; every handler reads its fields from this object at the moment
     * of use instead of caching them.
     */
    private HeartModConfig config;
    /**
     * Keyed by the player object rather than the UUID, so a respawned player object starts with no
     * stored count and is recalculated on its first check. Weak keys let a dead or departed
     * player object go.
     */
    private final Map<class_3222, Integer> previousCrystalCounts = new WeakHashMap<>();
    /** Keyed by UUID, so the use counts carry over a respawn. */
    private final Map<UUID, Integer> bandagesUsed = new HashMap<>();
    /**
     * A per-UUID running count like bandagesUsed, kept apart so the enhanced thresholds 1, 8 and
     * 32 are counted on their own.
     */
    private final Map<UUID, Integer> enhancedBandagesUsed = new HashMap<>();
    /**
     * Server tick at which a sleeping player's current heal interval began; added on the first
     * tick handleBedHealing sees the player asleep and removed on the first tick it sees them
     * awake.
     */
    private final Map<UUID, Long> playerBedHealingStartTime = new HashMap<>();
    /**
     * Counts every server tick, even with the mod disabled, and is the clock for bed healing, so
     * intervals are measured in ticks rather than wall time.
     */
    private long serverTicks = 0;
    /**
     * Ticks since the last crystal recount; reset to 0 when it reaches config.tickInterval.
     */
    private int tickCounter = 0;
    
    /**
     * Returns null if called before onInitialize has run.
     */
    public static HeartMod getInstance() {
        return INSTANCE;
    }

    @Override
    public void onInitialize() {
        // Assigned first so getInstance already returns this object for anything reached during
        // the rest of initialization.
        INSTANCE = this;
        System.out.println("[HeartMod] ✅ Initialization started...");

        // Registration must come before getConfigHolder, which looks up the holder registered
        // here; the Gson serializer stores the config as JSON.
        AutoConfig.register(HeartModConfig.class, GsonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(HeartModConfig.class).getConfig();

        // Returning here leaves items, loot and every event unregistered.
        if (!config.modEnabled) {
            System.out.println("[HeartMod] ⚠️ Mod is DISABLED in config. Skipping initialization.");
            return;
        }

        // Items must be registered before setHeartItem, so that countCrystals compares against the
        // registered crystal instead of the config's default item.
        ModItems.registerItems();
        config.setHeartItem(ModItems.HEART_CRYSTAL);
        ModLoot.register();

        ServerLifecycleEvents.SERVER_STARTED.register(this::onServerStarted);
        // Recomputes max health for the respawned player object right away instead of waiting for
        // the next interval check.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> updateHealthFromCrystals(newPlayer));
        // On a death copy (alive false) the penalty runs before the recount, so removed crystals
        // are already gone when max health is rebuilt; other copies only recount.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (!alive) handleDeathPenalty(oldPlayer, newPlayer);
            updateHealthFromCrystals(newPlayer);
        });

        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
        // Each world tick scans a box grown by 10 around every player in that world for item
        // entities passing the class_1297::method_5771 filter, and consumes heart crystals there
        // whose thrower is a player.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            for (class_3222 player : world.method_18456()) {
                class_238 searchArea = new class_238(player.method_24515()).method_1014(10);
                List<class_1542> entities = world.method_8390(class_1542.class, searchArea, class_1297::method_5771);
                for (class_1542 entity : entities) {
                    class_1799 stack = entity.method_6983();

                    if (stack.method_7909() == ModItems.HEART_CRYSTAL) {
                        // Предмет находится в лаве
                        class_1297 thrower = entity.method_24921(); // кто бросил
                        // Crystals without a player thrower stay in place; for a player thrower
                        // the advancement is granted and then the entity is removed, so later
                        // ticks no longer find it.
                        if (thrower instanceof class_3222 owner) {
                        	grantAdvancement(owner, "broken_heart", "threw_heart_in_lava");
                            entity.method_31472(); // удаляем кристалл
                            System.out.println("[HeartMod] ❤️ " + owner.method_5477().getString() + " threw a heart into lava!");
                        }
                    }
                }
            }
        });

        System.out.println("[HeartMod] ✅ Initialization complete!");
    }

    /**
     * Adjusts game rules only in the direction the config asks for; a flag left at its non-acting
     * value leaves the existing rule untouched.
     */
    private void onServerStarted(MinecraftServer server) {
        if (!config.modEnabled) return;

        // Writes the rule only while it is still on, so the log line appears only on a start that
        // actually changes it.
        if (config.disableNaturalRegeneration) {
            class_1928.class_4310 regenRule = server.method_3767()
                .method_20746(class_1928.field_19395);
            if (regenRule.method_20753()) {
                regenRule.method_20758(false, server);
                System.out.println("[HeartMod] ⚙️ Disabled natural regeneration.");
            }
        }

        if (config.keepInventoryOnDeath) {
            class_1928.class_4310 keepInvRule = server.method_3767()
                .method_20746(class_1928.field_19389);
            if (!keepInvRule.method_20753()) {
                keepInvRule.method_20758(true, server);
                System.out.println("[HeartMod] ⚙️ Enabled keepInventory.");
            }
        }

        // Unlike the two rules above, this value is written on every start without reading the
        // current one, so it overwrites any percentage set by hand.
        if (!config.allowSleepSkipNight) {
            class_1928.class_4312 sleepPercentRule = server.method_3767()
                .method_20746(class_1928.field_28357);
            // Устанавливаем 101%, чтобы точно запретить пропуск ночи
            sleepPercentRule.method_35236(101, server);
            System.out.println("[HeartMod] ⚙️ Blocked night skipping (playersSleepingPercentage = 101).");
        }
    }

    /**
     * Reads max health from the old player, because the new player's value is recomputed right
     * after this in COPY_FROM. Example: max health 24.0 gives 12 hearts, which with defaults is
     * above heartsThresholdMedium 10 and at most heartsThresholdMediumMax 20, so the player loses
     * crystalsLostMedium = 2.
     */
    private void handleDeathPenalty(class_3222 oldPlayer, class_3222 newPlayer) {
        // With the penalty off, death costs no crystals, but COPY_FROM still recounts afterwards.
        if (!config.deathPenaltyEnabled) return;

        // Получаем текущее количество сердец (запоминаем до смерти)
        int currentHearts = (int) (Objects.requireNonNull(oldPlayer.method_5996(class_5134.field_23716))
                .method_6201() / 2);

        // Stays 0 when hearts are above heartsThresholdLow but at or below heartsThresholdMedium;
        // with the defaults of 10 and 10 that band holds no values.
        int crystalsToRemove = 0;

        // Определяем сколько кристаллов отнять
        if (currentHearts <= config.heartsThresholdLow) {
            crystalsToRemove = config.crystalsLostLow;
        } else if (currentHearts > config.heartsThresholdMedium && currentHearts <= config.heartsThresholdMediumMax) {
            crystalsToRemove = config.crystalsLostMedium;
        } else if (currentHearts > config.heartsThresholdMediumMax) {
            crystalsToRemove = config.crystalsLostHigh;
        }

        // Удаляем кристаллы из инвентаря
        if (crystalsToRemove > 0) {
            // The returned count can be lower than crystalsToRemove when the inventory holds fewer
            // crystals; the chat message below is skipped if nothing was taken.
            int removed = removeCrystalsFromInventory(newPlayer, crystalsToRemove);
            System.out.println("[HeartMod] 💀 " + newPlayer.method_5477().getString() +
                    " lost " + removed + " crystal hearts on death! (had " + currentHearts + " hearts)");

            if (removed > 0) {
                newPlayer.method_7353(
                        class_2561.method_43470("§c[HeartMod] §4You lost " + removed + " Crystal Hearts!"),
                        false
                );
            }
        }
    }

    /**
     * Walks the slots in index order, shrinking crystal stacks until amount is met, and returns
     * how many were actually taken. Example: amount 4 with stacks of 1, 1 and 5 takes 1, then 1,
     * then 2 from the third stack.
     */
    private int removeCrystalsFromInventory(class_3222 player, int amount) {
        int remaining = amount;
        int removed = 0;

        for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Matches ModItems.HEART_CRYSTAL directly, while countCrystals matches
            // config.getHeartItem(); both are the same item once onInitialize has set it.
            if (stack.method_7909() == ModItems.HEART_CRYSTAL) {
                int toRemove = Math.min(remaining, stack.method_7947());
                stack.method_7934(toRemove);
                remaining -= toRemove;
                removed += toRemove;
            }
        }

        return removed;
    }

    /**
     * The crystal recount and achievements run once every tickInterval ticks across all players,
     * while bed healing is checked every tick against its own tick clock.
     */
    private void onServerTick(MinecraftServer server) {
        // Всегда увеличиваем тик
        serverTicks++;

        // Если мод отключен, не делаем ничего
        if (!config.modEnabled) return;

        // With tickInterval 10, tickCounter reaches 10 on the tenth enabled tick and resets to 0,
        // so the recount runs every 10 ticks.
        tickCounter++;

        // Проверяем синхронизацию инвентарей
        if (tickCounter >= config.tickInterval) {
            tickCounter = 0;

            for (class_3222 player : server.method_3760().method_14571()) {
                updateHealthFromCrystalsTick(player);
                updateHeartAchievements(player, server);
            }
        }

        // Проверяем сон с правильным таймингом
        for (class_3222 player : server.method_3760().method_14571()) {
            handleBedHealing(player);
        }
    }

    /**
     * Heals a sleeping player by bedHealAmount every bedHealIntervalSeconds, counted from the tick
     * they were first seen asleep or last healed. Example: the default of 5 s gives 100 ticks;
     * first seen asleep at tick 1000, the heal lands at tick 1100 and the timer restarts from
     * there.
     */
    private void handleBedHealing(class_3222 player) {
        if (!config.bedHealingEnabled) return;

        UUID playerId = player.method_5667();
        long currentTime = serverTicks;

        if (player.method_6113()) {
            // Игрок сейчас спит
            if (!playerBedHealingStartTime.containsKey(playerId)) {
                // Первый тик с начала сна - запоминаем время
                playerBedHealingStartTime.put(playerId, currentTime);
                System.out.println("[HeartMod] 🛏️ " + player.method_5477().getString() +
                        " entered bed at server tick " + currentTime);
                return;
            }

            long startTime = playerBedHealingStartTime.get(playerId);
            long ticksPassed = currentTime - startTime;

            // Seconds are converted to ticks at 20 per second, matching the division by 20.0 in
            // the log below.
            int healIntervalTicks = config.bedHealIntervalSeconds * 20;
            if (ticksPassed >= healIntervalTicks) {
                float maxHealth = player.method_6063();
                float currentHealth = player.method_6032();
                
                if (currentHealth < maxHealth) {
                    float healAmount = config.bedHealAmount;
                    player.method_6025(healAmount);
                    
                    float newHealth = player.method_6032();
                    // Restarting from the current tick keeps heals one full interval apart;
                    // without it, every tick after the first interval would heal.
                    playerBedHealingStartTime.put(playerId, currentTime);
                    
                    System.out.println("[HeartMod] 🛏️ " + player.method_5477().getString() +
                            " healed +" +  healAmount + " HP (from " + currentHealth + " to " + newHealth + ") after " + 
                            ticksPassed + " ticks (" + (ticksPassed / 20.0) + "s)" +
                            " [interval: " + config.bedHealIntervalSeconds + "s]");

                    player.method_7353(
                        class_2561.method_43470("§a+❤ Healed while resting"),
                        true
                    );
                } else {
                    // Здоровье уже полное - перезапускаем таймер на следующий интервал
                    playerBedHealingStartTime.put(playerId, currentTime);
                }
            }
        } else {
            // Игрок не спит - удаляем из мапы
            if (playerBedHealingStartTime.remove(playerId) != null) {
                System.out.println("[HeartMod] 🛏️ " + player.method_5477().getString() + " left bed - timer reset");
            }
        }
    }

    /**
     * Counts uses per UUID, so the count survives respawns, and on each use grants the criterion
     * for every threshold already reached. Example: use 20 grants both the 1 and 16 criteria
     * again.
     */
    public void handleBandageUse(class_3222 player) {
        int used = bandagesUsed.getOrDefault(player.method_5667(), 0) + 1;
        // The count is stored before the server check, so a use is counted even when no server is
        // returned.
        bandagesUsed.put(player.method_5667(), used);
        
        MinecraftServer server = player.method_51469().method_8503();
        if (server == null) return;

        if (used >= 1) {
            grantAdvancement(player, "collect_bandage_1", "use_1");
        }
        if (used >= 16) {
            grantAdvancement(player, "collect_bandage_16", "use_16");
        }
        if (used >= 64) {
            grantAdvancement(player, "collect_bandage_64", "use_64");
        }
    }

    public void handleEnhancedBandageUse(class_3222 player) {
        int used = enhancedBandagesUsed.getOrDefault(player.method_5667(), 0) + 1;
        enhancedBandagesUsed.put(player.method_5667(), used);
        
        MinecraftServer server = player.method_51469().method_8503();
        if (server == null) return;

        if (used >= 1) {
            grantAdvancement(player, "use_enhanced_bandage_1", "use_1");
        }
        if (used >= 8) {
            grantAdvancement(player, "use_enhanced_bandage_8", "use_8");
        }
        if (used >= 32) {
            grantAdvancement(player, "use_enhanced_bandage_32", "use_32");
        }
    }
    
    /**
     * Builds the id heartmod:advancementId, looks it up through the server and grants the named
     * criterion to the player; an unknown id is logged and ignored.
     */
    public void grantAdvancement(class_3222 player, String advancementId, String criterion) {
    	MinecraftServer server = player.method_51469().method_8503();
    	if (server == null) return;
        // 1. Строим идентификатор
        class_2960 id = class_2960.method_60655(MOD_ID, advancementId);

        // 2. Получаем объект AdvancementEntry
        class_8779 advEntry = server.method_3851().method_12896(id);
        
        if (advEntry == null) {
            System.out.println("[HeartMod] ⚠️ Advancement not found: " + id);
            return;
        }

        // 3. Выдаём критерий через трекер достижений игрока
        player.method_14236().method_12878(advEntry, criterion);
    }

    /**
     * Compares against the last count stored for this player object and calls the full rebuild
     * only on a change or on first sight, so unchanged inventories skip the attribute work.
     */
    private void updateHealthFromCrystalsTick(class_3222 player) {
        int crystalCount = countCrystals(player);
        Integer previousCount = previousCrystalCounts.get(player);

        if (previousCount == null || !previousCount.equals(crystalCount)) {
            previousCrystalCounts.put(player, crystalCount);
            updateHealthFromCrystals(player);
        }
    }

    /**
     * Max health is startingHearts * 2 health points plus heartsPerCrystal points per crystal, so
     * heartsPerCrystal is in health points, not hearts. Example: the defaults 5 and 2 with 7
     * crystals give 10 + 14 = 24, which is 12 hearts.
     */
    public void updateHealthFromCrystals(class_3222 player) {
        int crystalCount = countCrystals(player);
        
        double baseHealth = config.startingHearts * 2;
        double bonusHealth = crystalCount * config.heartsPerCrystal;
        double newMaxHealth = baseHealth + bonusHealth;
        
        class_1324 maxHealth = player.method_5996(class_5134.field_23716);
        if (maxHealth != null) {
            double currentMax = maxHealth.method_6201();
            
            // Writing only on a change avoids a log line on every respawn or check when nothing
            // differs.
            if (currentMax != newMaxHealth) {
                maxHealth.method_6192(newMaxHealth);
                
                float currentHealth = player.method_6032();
                // Current health above the new cap is lowered to it, for instance after crystals
                // were lost; lower health is not raised.
                if (currentHealth > newMaxHealth) {
                    player.method_6033((float) newMaxHealth);
                }
                
                System.out.println("[HeartMod] ❤️ " + player.method_5477().getString() +
                        " health updated: " + (currentMax / 2) + " hearts → " + (newMaxHealth / 2) + " hearts" +
                        " (crystals: " + crystalCount + ")");
            }
        }
    }

    /**
     * Sums the stack sizes of the configured heart item over every inventory slot; an empty
     * inventory gives 0, which leaves only the starting hearts.
     */
    private int countCrystals(class_3222 player) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == config.getHeartItem()) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Grants run for every reached threshold on each check, not only the newly crossed one.
     * Example: 12 hearts passes 10 and 11, so collect_10_hearts and collect_11_hearts get criteria
     * collect_10 and collect_11, while 20 and 40 are skipped; advancements that are not found are
     * skipped without a log line.
     */
    private void updateHeartAchievements(class_3222 player, MinecraftServer server) {
        // Считаем сердца (деля здоровье на 2)
        int currentHearts = (int) (Objects.requireNonNull(player.method_5996(class_5134.field_23716)).method_6201() / 2);

        int[] thresholds = {10, 11, 20, 40};
        for (int t : thresholds) {
            if (currentHearts >= t) {
                class_2960 id = class_2960.method_60655(MOD_ID, "collect_" + t + "_hearts");
                class_8779 advEntry = server.method_3851().method_12896(id);

                if (advEntry != null) {
                    player.method_14236().method_12878(advEntry, "collect_" + t);
                }
            }
        }
    }

    // Геттер для доступа к конфигу из других классов
    public HeartModConfig getConfig() {
        // Returns null until onInitialize has loaded the config.
        return config;
    }
}
