/*
 * Holds the mod's settings as an AutoConfig ConfigData saved under the name heartmod, grouped into
 * general, health, bandage, death, bed-healing and loot categories for the config screen. HeartMod
 * loads one instance at startup and reads its public fields directly at each use. The heart item
 * is the only value set from code rather than from the file.
 */
package com.example.heartmod;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

@Config(name = "heartmod")
public class HeartModConfig implements ConfigData {

    // ---------------------
    // MAIN SETTINGS
    // ---------------------
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("general")
    public boolean modEnabled = true;

    /**
     * Ticks between crystal recounts; at 20 ticks per second, the default 10 means two checks a
     * second.
     */
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("general")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int tickInterval = 10;

    /**
     * True makes server start switch keepInventory on; false leaves the rule as it is.
     */
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("general")
    public boolean keepInventoryOnDeath = true;

    /**
     * Only turns natural regeneration off at server start and never turns it back on.
     */
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("general")
    public boolean disableNaturalRegeneration = true;

    // По умолчанию false (пропуск ночи сном запрещён)
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("general")
    public boolean allowSleepSkipNight = false;

    // ---------------------
    // HEALTH / CRYSTALS
    // ---------------------
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("health")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int startingHearts = 5;

    /**
     * Added as health points per crystal, so the default 2 is one heart per crystal and 0 makes
     * crystals give nothing.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("health")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 10)
    public int heartsPerCrystal = 2;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("health")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int crystalHeartStackSize = 1;

    // ---------------------
    // BANDAGES
    // ---------------------
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int bandageHealAmount = 2;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int bandageStackSize = 16;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int bandageTimeUse = 20;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 20)
    public int enhancedBandageHealAmount = 4;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 64)
    public int enhancedBandageStackSize = 16;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 100)
    public int enhancedBandageTimeUse = 30;

    // ---------------------
    // DEATH PENALTY
    // ---------------------
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("death")
    public boolean deathPenaltyEnabled = true;

    /**
     * A death at or below this many hearts costs crystalsLostLow crystals.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("death")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 20)
    public int heartsThresholdLow = 10;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("death")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 20)
    public int crystalsLostLow = 1;

    /**
     * Exclusive lower edge of the medium band; with the default equal to heartsThresholdLow, the
     * low and medium bands meet with no gap between them.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("death")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 30)
    public int heartsThresholdMedium = 10;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("death")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 20)
    public int crystalsLostMedium = 2;

    /**
     * Inclusive upper edge of the medium band; more hearts than this cost crystalsLostHigh.
     * Example: 25 hearts with the defaults costs 4 crystals.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("death")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 30)
    public int heartsThresholdMediumMax = 20;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("death")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 20)
    public int crystalsLostHigh = 4;

    // ---------------------
    // BED HEALING
    // ---------------------
    @ConfigEntry.Gui.Tooltip(count = 2)
    @ConfigEntry.Category("bed_healing")
    public boolean bedHealingEnabled = true;

    /**
     * Health points restored per heal while asleep.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bed_healing")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 10)
    public int bedHealAmount = 1;

    /**
     * Multiplied by 20 to get ticks, so 60 waits 1200 ticks between heals.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("bed_healing")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 60)
    public int bedHealIntervalSeconds = 5;

    // ---------------------
    // LOOT - HEART CRYSTALS
    // ---------------------
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_crystals")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int villagerChestChance = 3;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_crystals")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int pillagerChestChance = 15;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_crystals")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int hardMobChestChance = 25;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_crystals")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int netherEndChestChance = 33;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_crystals")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int otherChestChance = 10;

    // ---------------------
    // LOOT - BANDAGES
    // ---------------------
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_bandages")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bandageVillagerChance = 20;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_bandages")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int bandagePillagerChance = 30;

    /**
     * Bounded independently of bandageMaxCount; the annotations do not tie the two values
     * together.
     */
    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 8)
    public int bandageMinCount = 1;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Category("loot_bandages")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 8)
    public int bandageMaxCount = 2;

    // ---------------------
    // INTERNAL HEART ITEM
    // ---------------------
    @ConfigEntry.Gui.Excluded
    private transient class_1792 heartItem = class_1802.field_8279;

    /**
     * The field behind this is transient, so Gson neither saves nor loads it, and Excluded keeps
     * it off the config screen; it holds a class_1802 default until onInitialize passes the
     * registered crystal to setHeartItem.
     */
    public class_1792 getHeartItem() {
        return heartItem;
    }

    /**
     * Called from onInitialize after items are registered; countCrystals reads the result through
     * getHeartItem.
     */
    public void setHeartItem(class_1792 heartItem) {
        this.heartItem = heartItem;
    }
}
