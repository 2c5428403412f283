// Stand-in for Minecraft's loot number providers: a number drawn between min and max.
package net.minecraft;

public record LootNumber(float min, float max) {

    @Override
    public String toString() {
        return min == max ? format(min) : format(min) + " to " + format(max);
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
