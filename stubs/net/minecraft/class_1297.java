// Stand-in for Minecraft's entity: a world, a UUID, a name, a block position and an in-lava flag.
package net.minecraft;

import java.util.UUID;

public class class_1297 {

    protected final class_3218 world;
    private final UUID uuid;
    private final String name;
    private final class_2338 pos;
    private boolean inLava;

    public class_1297(class_3218 world, UUID uuid, String name, class_2338 pos) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
        this.pos = pos;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_2338 method_24515() {
        return pos;
    }

    public boolean method_5771() {
        return inLava;
    }

    /**
     * Set by hand; the game derives it from fluid.
     */
    public void setInLava(boolean inLava) {
        this.inLava = inLava;
    }

    /** Discard: removes the entity from its world. */
    public void method_31472() {
        world.removeEntity(this);
    }
}
