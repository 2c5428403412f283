// Stand-in for Minecraft's living entity: health kept between 0 and the max health attribute,
// sleeping, and the hand in use.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {

    private final class_1324 maxHealth = new class_1324(20);
    private float health = 20;
    private boolean sleeping;
    private class_1268 activeHand;

    public class_1309(class_3218 world, UUID uuid, String name, class_2338 pos) {
        super(world, uuid, name, pos);
    }

    /** The attribute instance, or null for an attribute this entity lacks. */
    public class_1324 method_5996(class_2960 attribute) {
        return attribute.equals(class_5134.field_23716) ? maxHealth : null;
    }

    public float method_6063() {
        // Base only; the game adds attribute modifiers.
        return (float) maxHealth.method_6201();
    }

    public float method_6032() {
        return health;
    }

    public void method_6025(float amount) {
        // Heals at 0 too, unlike the game.
        method_6033(health + amount);
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public boolean method_6113() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    /** Starts using the item in hand. */
    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    /** The hand in use, or null. */
    public class_1268 getActiveHand() {
        return activeHand;
    }

    public void stopUsingItem() {
        activeHand = null;
    }
}
