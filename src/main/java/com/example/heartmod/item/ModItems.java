/*
 * Builds and registers the mod's three items when the class first loads, and lists them in one
 * creative item group. Each field hands an id, a constructor reference and settings carrying a
 * configured stack size to the shared register helper. HeartMod's instance and config must
 * therefore exist before this class loads.
 */
package com.example.heartmod.item;

import com.example.heartmod.HeartMod;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Mod items registry for HeartMod
 */
public final class ModItems {

    /**
     * The stack size is read once here, so later changes to the config value do not alter this
     * item.
     */
    public static final class_1792 HEART_CRYSTAL = register("heart_crystal", 
            HeartCrystalItem::new, 
            new class_1792.class_1793().method_7889(HeartMod.getInstance().getConfig().crystalHeartStackSize));

    public static final class_1792 BANDAGE = register("bandage", 
            BandageItem::new, 
            new class_1792.class_1793().method_7889(HeartMod.getInstance().getConfig().bandageStackSize));

    public static final class_1792 ENHANCED_BANDAGE = register("enhanced_bandage", 
            EnhancedBandageItem::new, 
            new class_1792.class_1793().method_7889(HeartMod.getInstance().getConfig().enhancedBandageStackSize));

    /**
     * Builds the item under the mod's namespace and registers it, returning it with its concrete
     * type.
     */
    private static <T extends class_1792> T register(
            String id,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings) {
        final class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(HeartMod.MOD_ID, id));
        // The key is placed on the settings before the factory runs because the item is built from
        // those settings.
        final T item = factory.apply(settings.method_63686(itemKey));
        // Registers the item under the same key in the item registry and returns that instance for
        // the field.
        return class_2378.method_39197(class_7923.field_41178, itemKey, item);
    }

    /**
     * Adds the items to an item group; calling this also loads the class and so registers the items
     */
    public static void registerItems() {
        // Entries are added when the group's contents are built; touching the fields here forces
        // the class, and so registration, to load.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(
                entries -> {
                    entries.method_45421(HEART_CRYSTAL);
                    entries.method_45421(BANDAGE);
                    entries.method_45421(ENHANCED_BANDAGE);
                }
        );
    }
}
