package com.example.heartmod.loot;

import com.example.heartmod.HeartMod;
import com.example.heartmod.item.ModItems;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

/**
 * Loot table modifications for HeartMod
 * Handles adding items to various chest types
 */
public class ModLoot {

    public static void register() {
        LootTableEvents.MODIFY.register((key, lootTableBuilder, source) -> {
            HeartMod mod = HeartMod.getInstance();
            // The event can fire before the mod instance exists; those tables are then left
            // unchanged.
            if (mod == null) return;

            // Only the path part of the key is matched, so the namespace is ignored and any chest
            // table path holding a keyword matches.
            String chestId = key.method_29177().method_12832();
            if (!chestId.startsWith("chests/")) return;

            // Add crystal hearts
            float heartChance = getHeartCrystalChance(mod, chestId);
            // A chance of zero or less adds no pool, so a config value of 0 disables that
            // category.
            if (heartChance > 0) {
                class_55.class_56 heartPool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(heartChance))
                        .method_351(class_77.method_411(ModItems.HEART_CRYSTAL))
                        .method_353(class_141.method_621(class_44.method_32448(1.0f)));

                // A separate pool is added per item, so the crystal and bandage rolls are
                // independent.
                lootTableBuilder.pool(heartPool.method_355());
            }

            // Add bandages
            float bandageChance = getBandageChance(mod, chestId);
            if (bandageChance > 0) {
                int minCount = mod.getConfig().bandageMinCount;
                // The counts go straight into a uniform range, so min should not exceed max.
                int maxCount = mod.getConfig().bandageMaxCount;

                class_55.class_56 bandagePool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_356(class_219.method_932(bandageChance))
                        .method_351(class_77.method_411(ModItems.BANDAGE))
                        .method_353(class_141.method_621(class_5662.method_32462(minCount, maxCount)));

                lootTableBuilder.pool(bandagePool.method_355());
            }
        });
    }

    /**
     * The checks run in order and the first match wins, so a path matching two categories gets the
     * earlier chance.
     */
    private static float getHeartCrystalChance(HeartMod mod, String chestId) {
        // Villager structures
        if (isVillagerChest(chestId)) {
            // Config values are percentages, e.g. 25 becomes 0.25.
            return mod.getConfig().villagerChestChance / 100f;
        }
        // Pillager outposts
        else if (isPillagerChest(chestId)) {
            return mod.getConfig().pillagerChestChance / 100f;
        }
        // Hard to reach places
        else if (isHardMobChest(chestId)) {
            return mod.getConfig().hardMobChestChance / 100f;
        }
        // Nether/End structures
        else if (isNetherOrEndChest(chestId)) {
            return mod.getConfig().netherEndChestChance / 100f;
        }
        // Other structures
        else if (isOtherChest(chestId)) {
            return mod.getConfig().otherChestChance / 100f;
        }

        return 0f;
    }

    /**
     * Bandages appear only in villager and pillager chests; every other table gets 0.
     */
    private static float getBandageChance(HeartMod mod, String chestId) {
        // Only villager and pillager structures
        if (isVillagerChest(chestId)) {
            return mod.getConfig().bandageVillagerChance / 100f;
        } else if (isPillagerChest(chestId)) {
            return mod.getConfig().bandagePillagerChance / 100f;
        }

        return 0f;
    }

    /**
     * Check if chest is found in villager structures
     */
    private static boolean isVillagerChest(String chestId) {
        // This substring test also matches any path containing "village", such as "villager" or
        // every village chest variant.
        return chestId.contains("village");
    }

    /**
     * Check if chest is found in pillager outposts
     */
    private static boolean isPillagerChest(String chestId) {
        return chestId.contains("pillager_outpost");
    }

    /**
     * Check if chest is found in hard to reach places
     */
    private static boolean isHardMobChest(String chestId) {
        return chestId.contains("woodland_mansion")
                || chestId.contains("stronghold_library")
                || chestId.contains("stronghold_crossing")
                || chestId.contains("stronghold_corridor")
                || chestId.contains("desert_pyramid")
                || chestId.contains("ocean_ruin")
                || chestId.contains("underwater_ruin")
                || chestId.contains("mineshaft")
                || chestId.contains("ancient_city")
                || chestId.contains("trial_chambers")
                || chestId.contains("igloo")
                || chestId.contains("jungle_temple");
    }

    /**
     * Check if chest is found in Nether or End structures
     */
    private static boolean isNetherOrEndChest(String chestId) {
        return chestId.contains("bastion")
                || chestId.contains("nether_bridge")
                || chestId.contains("fortress")
                || chestId.contains("end_city");
    }

    /**
     * Check if chest is found in other structures
     */
    private static boolean isOtherChest(String chestId) {
        return chestId.contains("shipwreck")
                || chestId.contains("buried_treasure")
                || chestId.contains("dungeon");
    }
}
