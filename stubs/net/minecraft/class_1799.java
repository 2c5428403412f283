// Stand-in for Minecraft's item stack: an item and a count; a stack of count 0 is empty.
package net.minecraft;

public class class_1799 {

    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** The item, or null when the stack is empty. */
    public class_1792 method_7909() {
        // Null when empty, where Minecraft gives air.
        return count > 0 ? item : null;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count = Math.max(0, count - amount);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
