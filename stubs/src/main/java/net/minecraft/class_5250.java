// Stand-in for Minecraft's MutableText (class_5250): a translation key and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {

    public final String        key;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String key) { this.key = key; }

    public class_5250 method_27692(class_124 formatting) { return method_27695(formatting); }

    /**
     * Each call appends, so two colors both stay, where Minecraft's Style keeps only the last.
     */
    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(Arrays.asList(formattings));
        return this;
    }
}
