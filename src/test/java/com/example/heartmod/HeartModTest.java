/*
 * Tests the mod against one server shared by the whole class, started once with no settings file
 * so that the mod writes and uses its defaults. Most tests join a new player under a name of their
 * own, put items in its inventory and advance ticks so the mod's per-tick work runs. They then
 * assert on health, inventory, advancements, dropped entities or loaded loot tables. The server,
 * its world and its game rules are shared, so a test that changes a rule or leaves dropped items
 * behind undoes that before it ends. startWith is also used by the other test classes to start
 * with given settings.
 */
package com.example.heartmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.example.heartmod.item.ModItems;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_55;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs of the mod with default settings, started from fabric.mod.json as the game does. */
class HeartModTest {

    /**
     * Assigned once by start before any test runs, then read by every test and helper here.
     */
    private static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = startWith(null);
    }

    /** Writes the settings file (removes it for null), then starts the mod and a server. */
    static MinecraftServer startWith(String settings) throws Exception {
        Path file = Path.of("config", "heartmod.json");
        Files.createDirectories(file.getParent());
        // Deleting the file makes the mod write fresh defaults on load, which
        // modStartWritesDefaultsAndRegistersItems reads back.
        if (settings == null) Files.deleteIfExists(file);
        else Files.writeString(file, settings);
        // The file is written before loadMods, so the settings it holds are the ones in effect for
        // this start.
        Main.loadMods();
        MinecraftServer started = new MinecraftServer();
        started.start();
        return started;
    }

    /** A player who has carried crystals through one sweep. */
    private static class_3222 playerWith(String name, int crystals) {
        class_3222 player = server.join(name);
        // Crystals stack to 1 by default, so each takes its own slot; the ten ticks that follow
        // let the mod see them before the test asserts.
        player.method_31548().insert(ModItems.HEART_CRYSTAL, crystals);
        server.tick(10);
        return player;
    }

    /**
     * Adds up the sizes of every stack of item over all slots, since one item may be split across
     * several stacks.
     */
    private static int count(class_3222 player, class_1792 item) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_7909() == item) count += player.method_31548().method_5438(i).method_7947();
        }
        return count;
    }

    @Test
    void modStartWritesDefaultsAndRegistersItems() throws Exception {
        // startWith(null) deleted the file, so this text is the set of defaults the mod wrote
        // while loading.
        assertTrue(Files.readString(Path.of("config", "heartmod.json")).contains("\"bandageTimeUse\": 20"));
        assertEquals(ModItems.BANDAGE, class_7923.field_41178.get(class_2960.method_60655("heartmod", "bandage")));
        assertEquals(1, ModItems.HEART_CRYSTAL.getMaxCount());
        assertEquals(16, ModItems.ENHANCED_BANDAGE.getMaxCount());

        // Fires the tab's event by hand into an empty list, as the host does while building the
        // tab. The list then holds exactly the mod's additions, in the order the mod adds them.
        ItemGroupEvents.Entries tab = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(tab);
        assertEquals(List.of(ModItems.HEART_CRYSTAL, ModItems.BANDAGE, ModItems.ENHANCED_BANDAGE), tab.items);
    }

    @Test
    void serverStartSetsGameRules() {
        // These are the values the mod sets when the server starts; the keepInventory rule on the
        // next line must be true for the death and respawn tests below.
        assertEquals(false, server.method_3767().method_20746(class_1928.field_19395).method_20753());
        assertEquals(true, server.method_3767().method_20746(class_1928.field_19389).method_20753());
        assertEquals(101, server.method_3767().method_20746(class_1928.field_28357).get());
    }

    @Test
    void crystalsSetMaxHealthAndClampHealth() {
        class_3222 player = playerWith("Crystals", 3);
        // Three crystals give 16 max health and five give 20, so each adds 2 on a base of 10;
        // health that starts at 20 is cut down to the new max.
        assertEquals(16, player.method_6063());
        assertEquals(16, player.method_6032());

        player.method_31548().insert(ModItems.HEART_CRYSTAL, 2);
        server.tick(10);
        assertEquals(20, player.method_6063());
        // Raising the max does not heal: health stays at 16 under the new max of 20.
        assertEquals(16, player.method_6032());
    }

    @Test
    void deathTakesCrystalsAndRecomputesMaxHealth() {
        // kill returns the respawned player, so the asserts read that new object. Seven crystals
        // drop to five, which again gives 20 max health.
        class_3222 player = server.kill(playerWith("Medium", 7));

        assertEquals(5, count(player, ModItems.HEART_CRYSTAL));
        assertEquals(20, player.method_6063());
        assertEquals(List.of("§c[HeartMod] §4You lost 2 Crystal Hearts!"), player.messages);
    }

    @Test
    void deathBandsAndLostInventory() {
        // Three crystals lose 1 and seventeen lose 4, against 2 lost from seven, so the number
        // taken grows with how many are carried.
        assertEquals(2, count(server.kill(playerWith("Low", 3)), ModItems.HEART_CRYSTAL));
        assertEquals(13, count(server.kill(playerWith("High", 17)), ModItems.HEART_CRYSTAL));

        class_1928.class_4310 keepInventory = server.method_3767().method_20746(class_1928.field_19389);
        // With keepInventory off the player respawns with no crystals, max health falls to the
        // base of 10 and no loss message is sent.
        keepInventory.method_20758(false, server);
        class_3222 player = server.kill(playerWith("Naked", 3));
        // Set back at once because every test in the class shares the server and its rules.
        keepInventory.method_20758(true, server);
        assertEquals(0, count(player, ModItems.HEART_CRYSTAL));
        assertEquals(10, player.method_6063());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void bedHealsEveryIntervalAndWakingResetsTheTimer() {
        class_3222 player = playerWith("Sleeper", 0);
        player.method_6033(5);
        player.setSleeping(true);
        // After 100 ticks in bed health is unchanged, and the 101st tick heals 1.
        server.tick(100);
        assertEquals(5, player.method_6032());
        server.tick(1);
        assertEquals(6, player.method_6032());

        // These 50 ticks of sleep are lost on waking: after lying down again a full 100 ticks give
        // nothing and only the 101st heals.
        server.tick(50);
        player.setSleeping(false);
        server.tick(1);
        player.setSleeping(true);
        server.tick(100);
        assertEquals(6, player.method_6032());
        server.tick(1);
        assertEquals(7, player.method_6032());
    }

    /** A player at 5 health who holds 3 of item and uses one. */
    private static class_3222 usedOne(String name, class_1792 item, boolean creative) {
        class_3222 player = playerWith(name, 0);
        player.method_31548().insert(item, 3);
        // Set before the use; with creative on, the stack keeps all 3 items after the heal.
        player.method_31549().field_7477 = creative;
        // Health 5 under a max of 10 leaves room, so the heals show in full: 5 to 7 for a bandage,
        // 5 to 9 for an enhanced one.
        player.method_6033(5);
        server.use(player, item);
        return player;
    }

    @Test
    void bandageHealsAndIsUsedUp() {
        class_3222 player = usedOne("Bandaged", ModItems.BANDAGE, false);
        assertEquals(7, player.method_6032());
        assertEquals(2, count(player, ModItems.BANDAGE));
        assertTrue(earned(player, "collect_bandage_1"));
    }

    @Test
    void enhancedBandageHealsAndIsUsedUp() {
        class_3222 player = usedOne("Enhanced", ModItems.ENHANCED_BANDAGE, false);
        assertEquals(9, player.method_6032());
        assertEquals(2, count(player, ModItems.ENHANCED_BANDAGE));
        assertTrue(earned(player, "use_enhanced_bandage_1"));
    }

    @Test
    void creativeUseKeepsTheBandage() {
        class_3222 player = usedOne("Creative", ModItems.BANDAGE, true);
        assertEquals(7, player.method_6032());
        assertEquals(3, count(player, ModItems.BANDAGE));
    }

    private static boolean earned(class_3222 player, String advancement) {
        // Earned advancements are keyed by full id, so the mod's namespace is put in front of the
        // short name.
        return player.method_14236().earned().containsKey("heartmod:" + advancement);
    }

    /**
     * Uses item uses times: the advancement is earned at the last use and not one use before, also
     * when the player dies and respawns before that last use.
     */
    private static void assertEarnedAtUse(String name, class_1792 item, int uses, String advancement, boolean respawn) {
        class_3222 player = playerWith(name, 0);
        player.method_31548().insert(item, uses);
        // Runs uses - 1 times, e.g. 15 for the 16-bandage case, which leaves exactly one item for
        // the final use.
        for (int i = 1; i < uses; i++) server.use(player, item);
        assertFalse(earned(player, advancement));
        // Dying swaps in a new player object, and keepInventory lets it keep the last item. The
        // advancement still comes on that final use, so progress made before death carries over.
        if (respawn) player = server.kill(player);
        server.use(player, item);
        assertTrue(earned(player, advancement));
    }

    @Test
    void bandageUseCountsEarnAdvancements() {
        assertEarnedAtUse("Medic", ModItems.BANDAGE, 16, "collect_bandage_16", false);
        assertEarnedAtUse("Surgeon", ModItems.ENHANCED_BANDAGE, 8, "use_enhanced_bandage_8", false);
        assertEarnedAtUse("Nurse", ModItems.BANDAGE, 16, "collect_bandage_16", true);
    }

    @Test
    void heartCountsEarnAdvancements() {
        // Fifteen crystals earn the 10, 11 and 20 heart advancements but not 40. Adding twenty
        // more makes 35, which earns it, fitting a base of 5 hearts plus one per crystal. At a
        // stack size of 1 the 35 crystals take 35 of the 36 slots.
        class_3222 player = playerWith("Hearts", 15);
        assertTrue(earned(player, "collect_10_hearts") && earned(player, "collect_11_hearts") && earned(player, "collect_20_hearts"));
        assertFalse(earned(player, "collect_40_hearts"));

        player.method_31548().insert(ModItems.HEART_CRYSTAL, 20);
        server.tick(10);
        assertTrue(earned(player, "collect_40_hearts"));
    }

    private static List<class_1542> droppedItems() {
        // The filter accepts every entity, so this lists all item entities left in the shared
        // world.
        return server.getWorld().method_8390(class_1542.class, null, entity -> true);
    }

    @Test
    void crystalThrownIntoLavaIsDestroyed() {
        class_3222 player = playerWith("Thrower", 2);
        server.drop(player, ModItems.HEART_CRYSTAL, true);
        server.tick(1);

        // After one tick the thrown crystal is gone from the world and broken_heart is earned,
        // while the player keeps the other crystal.
        assertTrue(droppedItems().isEmpty());
        assertTrue(earned(player, "broken_heart"));
        assertEquals(1, count(player, ModItems.HEART_CRYSTAL));
    }

    @Test
    void onlyAThrownCrystalInLavaIsDestroyed() {
        class_3222 player = playerWith("Bystander", 1);
        player.method_31548().insert(ModItems.BANDAGE, 1);
        // All three of these must survive: a crystal dropped with false, a bandage dropped with
        // true and an ownerless crystal set in lava. So being a crystal, the true flag and a
        // throwing player are each needed for it to be destroyed.
        server.drop(player, ModItems.HEART_CRYSTAL, false);
        server.drop(player, ModItems.BANDAGE, true);
        // Built with a null owner and placed in lava directly, so it is in lava without any player
        // having thrown it.
        class_1542 unthrown = new class_1542(server.getWorld(), player.method_24515(), new class_1799(ModItems.HEART_CRYSTAL, 1), null);
        unthrown.setInLava(true);
        server.getWorld().addEntity(unthrown);
        server.tick(1);

        assertEquals(3, droppedItems().size());
        assertFalse(earned(player, "broken_heart"));
        // The survivors are discarded so that later tests on the shared world start with no
        // dropped items.
        droppedItems().forEach(class_1542::method_31472);
    }

    private static List<String> loot(String table) {
        // Compares each pool through its text form, so one string fixes the item, chance, count
        // range and rolls together.
        return server.loadLootTable(class_2960.parse(table)).pools.stream().map(class_55::toString).toList();
    }

    @Test
    void outpostChestsGetCrystalsAndBandages() {
        assertEquals(List.of("pool: heartmod:heart_crystal, chance 0.15, count 1, rolls 1",
                "pool: heartmod:bandage, chance 0.3, count 1 to 2, rolls 1"), loot("minecraft:chests/pillager_outpost"));
    }

    @Test
    void chestCategoriesGetTheirCrystalChance() {
        // Village house chests gain two pools whose contents are not checked here; the spawn bonus
        // chest gains none.
        assertEquals(2, loot("minecraft:chests/village/village_plains_house").size());
        assertEquals(List.of("pool: heartmod:heart_crystal, chance 0.25, count 1, rolls 1"), loot("minecraft:chests/ancient_city"));
        assertEquals(List.of("pool: heartmod:heart_crystal, chance 0.33, count 1, rolls 1"), loot("minecraft:chests/bastion_treasure"));
        assertEquals(List.of("pool: heartmod:heart_crystal, chance 0.1, count 1, rolls 1"), loot("minecraft:chests/shipwreck_supply"));
        assertEquals(List.of(), loot("minecraft:chests/spawn_bonus_chest"));
    }
}
