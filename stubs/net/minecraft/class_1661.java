// Stand-in for Minecraft's player inventory: 36 slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {

    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    /** The first slot holding item, or -1. */
    public int indexOf(class_1792 item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7909() == item) return i;
        }
        return -1;
    }

    /** Fills free slots with stacks of at most the item's max count; returns how many went in. */
    public int insert(class_1792 item, int count) {
        int given = 0;
        for (int i = 0; i < slots.length && given < count; i++) {
            // Fills only empty slots; the game first tops up matching stacks.
            if (slots[i].method_7909() == null) {
                int size = Math.min(count - given, item.getMaxCount());
                slots[i] = new class_1799(item, size);
                given += size;
            }
        }
        return given;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (class_1799 stack : slots) {
            if (stack.method_7909() != null) out.append(out.length() > 0 ? ", " : "").append(stack);
        }
        return out.length() > 0 ? out.toString() : "empty";
    }
}
