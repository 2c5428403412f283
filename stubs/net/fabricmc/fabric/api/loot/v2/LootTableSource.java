// Stand-in for Fabric API's loot v2: where a loaded loot table came from.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    /**
     * Only VANILLA here; Fabric's enum also has MOD, DATA_PACK and REPLACED.
     */
    VANILLA
}
