// Stand-in for Minecraft's uniform loot number.
package net.minecraft;

public final class class_5662 {

    private class_5662() {
    }

    public static LootNumber method_32462(float min, float max) {
        return new LootNumber(min, max);
    }
}
