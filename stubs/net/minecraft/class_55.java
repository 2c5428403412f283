// Stand-in for Minecraft's loot pool: its rolls, the chance it applies, its item and the count.
package net.minecraft;

/**
 * Unlike Minecraft's pool builder, which gathers entries, conditions and functions, each builder
 * call here replaces a single item, chance or count.
 */
public record class_55(LootNumber rolls, float chance, class_1792 item, LootNumber count) {

    public static class_56 method_347() {
        return new class_56();
    }

    @Override
    public String toString() {
        return "pool: " + item + ", chance " + chance + ", count " + count + ", rolls " + rolls;
    }

    public static class class_56 {
        private LootNumber rolls = class_44.method_32448(1);
        private float chance = 1;
        private class_1792 item;
        private LootNumber count = class_44.method_32448(1);

        public class_56 method_352(LootNumber rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_219 condition) {
            this.chance = condition.chance();
            return this;
        }

        public class_56 method_351(class_77 entry) {
            this.item = entry.item();
            return this;
        }

        public class_56 method_353(class_141 function) {
            this.count = function.count();
            return this;
        }

        public class_55 method_355() {
            return new class_55(rolls, chance, item, count);
        }
    }
}
