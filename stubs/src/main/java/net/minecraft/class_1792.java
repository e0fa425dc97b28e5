// Stand-in for Minecraft's Item (class_1792), with its Settings (class_1793) and TooltipContext (class_9635).
package net.minecraft;

import java.util.List;

public class class_1792 {

    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public int method_7882() { return maxCount; }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    /**
     * Always false here; Minecraft gives the glint override or whether the stack is enchanted.
     */
    public boolean method_7870(class_1799 stack) { return false; }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635 {}
}
