// Stand-in for Minecraft's server player: its world, its advancements and the messages it is
// sent, which are printed with its name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {

    private final class_2985 advancements = new class_2985();
    public final List<String> messages = new ArrayList<>();

    public class_3222(class_3218 world, UUID uuid, String name) {
        super(world, uuid, name, new class_2338(0, 64, 0));
    }

    public class_3218 method_51469() {
        return world;
    }

    public class_2985 method_14236() {
        return advancements;
    }

    /** Sends a message, in chat or, when overlay is set, above the hotbar. */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        System.out.println(method_5477().getString() + (overlay ? " (overlay): " : ": ") + message.getString());
    }
}
