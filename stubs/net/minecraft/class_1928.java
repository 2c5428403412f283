// Stand-in for Minecraft's game rules: the three that the mod sets, each holding a boolean or an
// int.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/**
 * Only three rules exist in this stub, and each is created with its default on first lookup;
 * unlike Minecraft's rules, the setters ignore the server argument and notify nothing.
 */
public class class_1928 {

    public static final class_4313<class_4310> field_19395 = new class_4313<>("naturalRegeneration", () -> new class_4310(true));
    public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory", () -> new class_4310(false));
    public static final class_4313<class_4312> field_28357 = new class_4313<>("playersSleepingPercentage", () -> new class_4312(100));
    public static final List<class_4313<?>> KEYS = List.of(field_19395, field_19389, field_28357);

    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.factory().get());
    }

    /** A rule's name and the default value it starts with. */
    public record class_4313<T>(String name, Supplier<T> factory) {
    }

    public static class class_4310 {
        private boolean value;

        class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() {
            return value;
        }

        public void method_20758(boolean value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static class class_4312 {
        private int value;

        class_4312(int value) {
            this.value = value;
        }

        public int get() {
            return value;
        }

        public void method_35236(int value, MinecraftServer server) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
