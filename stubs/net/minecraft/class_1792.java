// Stand-in for Minecraft's item: keeps its settings' registry key and max stack count; the use
// methods do nothing unless an item overrides them.
package net.minecraft;

public class class_1792 {

    private final class_5321<class_1792> key;
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
        this.maxCount = settings.maxCount;
    }

    /** Use: called when the player presses right-click with this item. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** Finish using: called once the use has lasted the max use time. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    /** Max use time, in ticks. */
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    /** Use action: the animation while in use. */
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public String toString() {
        return String.valueOf(key.method_29177());
    }

    /** Item settings. */
    public static class class_1793 {
        private int maxCount = 64;
        private class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }
}
