// Stand-in for Minecraft's constant loot number.
package net.minecraft;

public final class class_44 {

    private class_44() {
    }

    public static LootNumber method_32448(float value) {
        return new LootNumber(value, value);
    }
}
