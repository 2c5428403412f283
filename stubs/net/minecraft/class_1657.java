// Stand-in for Minecraft's player: an inventory and abilities.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {

    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_3218 world, UUID uuid, String name, class_2338 pos) {
        super(world, uuid, name, pos);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }
}
