// Stand-in for Minecraft's player manager: the players online, who are those in the one world.
package net.minecraft;

import java.util.List;

public class class_3324 {

    private final class_3218 world;

    public class_3324(class_3218 world) {
        this.world = world;
    }

    public List<class_3222> method_14571() {
        return world.method_18456();
    }
}
