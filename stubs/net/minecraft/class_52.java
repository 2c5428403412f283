// Stand-in for Minecraft's loot table: its builder keeps the pools added while the table loads.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {

    private class_52() {
    }

    public static class class_53 {
        public final List<class_55> pools = new ArrayList<>();

        public class_53 pool(class_55 pool) {
            pools.add(pool);
            return this;
        }
    }
}
