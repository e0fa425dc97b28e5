// Stand-in for Minecraft's LootPool (class_55) and its Builder (class_56).
package net.minecraft;

public class class_55 {

    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        private class_44  rolls;
        private class_219 condition;
        private class_77  entry;

        public class_56 method_352(class_44 rolls)      { this.rolls = rolls;         return this; }
        public class_56 method_356(class_219 condition) { this.condition = condition; return this; }
        /**
         * Keeps only the last entry and condition, while Minecraft's builder collects every one.
         */
        public class_56 method_351(class_77 entry)      { this.entry = entry;         return this; }

        @Override
        public String toString() {
            return class_7923.field_41178.method_10221(entry.item()) + " rolls=" + rolls.value() + " chance=" + condition.chance();
        }
    }
}
