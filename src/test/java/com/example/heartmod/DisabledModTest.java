/*
 * Starts a server with the mod switched off in its settings file, then checks that the setting is
 * read but nothing else of the mod takes effect.
 */
package com.example.heartmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** With modEnabled false only the settings load. */
class DisabledModTest {

    @Test
    void disabledModLoadsNothingButSettings() throws Exception {
        MinecraftServer server = HeartModTest.startWith("{\"modEnabled\": false}");
        class_3222 player = server.join("Alex");
        server.tick(10);

        assertEquals(false, HeartMod.getInstance().getConfig().modEnabled);
        // No crystal item is registered, and the rule the mod sets to false keeps its default of
        // true. Max health stays at the base 20, and the outpost table gains no pools.
        assertNull(class_7923.field_41178.get(class_2960.method_60655("heartmod", "heart_crystal")));
        assertEquals(true, server.method_3767().method_20746(class_1928.field_19395).method_20753());
        assertEquals(20, player.method_6063());
        assertEquals(0, server.loadLootTable(class_2960.parse("minecraft:chests/pillager_outpost")).pools.size());
    }
}
