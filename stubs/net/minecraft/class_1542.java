// Stand-in for Minecraft's item entity: a dropped stack and the entity that threw it, if any.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {

    private final class_1799 stack;
    private final class_1297 owner;

    public class_1542(class_3218 world, class_2338 pos, class_1799 stack, class_1297 owner) {
        super(world, UUID.randomUUID(), "Item", pos);
        this.stack = stack;
        this.owner = owner;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public class_1297 method_24921() {
        return owner;
    }
}
