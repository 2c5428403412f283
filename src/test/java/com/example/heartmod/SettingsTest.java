package com.example.heartmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.example.heartmod.item.ModItems;

import org.junit.jupiter.api.Test;

/** Job 11: values edited in config/heartmod.json take effect at the next start. */
class SettingsTest {

    @Test
    void editedSettingsTakeEffectAtStart() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "heartmod.json"), "{\"startingHearts\": 3, \"crystalHeartStackSize\": 4}");

        HeartMod mod = new HeartMod();
        mod.onInitialize();

        assertEquals(3, mod.getConfig().startingHearts);
        assertEquals(4, ModItems.HEART_CRYSTAL.getMaxCount());
        assertEquals(16, mod.getConfig().bandageStackSize);
    }
}
