/*
 * Restarts with two settings changed and checks that each takes effect: three starting hearts give
 * a max health of 6, two per heart, and crystals stack to 4.
 */
package com.example.heartmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.heartmod.item.ModItems;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Values edited in config/heartmod.json take effect at the next start. */
class SettingsTest {

    @Test
    void editedSettingsTakeEffectAtStart() throws Exception {
        MinecraftServer server = HeartModTest.startWith("{\"startingHearts\": 3, \"crystalHeartStackSize\": 4}");
        class_3222 player = server.join("Alex");
        server.tick(10);

        assertEquals(3, HeartMod.getInstance().getConfig().startingHearts);
        assertEquals(6, player.method_6063());
        assertEquals(4, ModItems.HEART_CRYSTAL.getMaxCount());
    }
}
