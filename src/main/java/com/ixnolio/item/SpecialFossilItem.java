/*
 * Item class for the special fossils: it stores its FossilType and builds the tooltip from that
 * type's flags.
 */
package com.ixnolio.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SpecialFossilItem extends class_1792 {

    /**
     * Fixed for each item instance; it decides which flag lines the tooltip shows.
     */
    private final FossilType fossilType;

    public SpecialFossilItem(FossilType fossilType) {
        super(new class_1792.class_1793().method_7889(16));
        this.fossilType = fossilType;
    }

    /**
     * Returns the type passed at construction, which never changes.
     */
    public FossilType getFossilType() { return fossilType; }

    @Override
    public void method_7851(
        class_1799 stack,
        class_1792.class_9635 context,
        List<class_2561> tooltip,
        class_1836 type
    ) {
        // The header and the random-species line always come first and the usage line always comes
        // last. Between them, one line is added for each true flag, so LEGENDARY shows all three
        // and every other type shows exactly one.
        tooltip.add(class_2561.method_43471("ixnolio.tooltip.header").method_27695(class_124.field_1080, class_124.field_1056));
        tooltip.add(class_2561.method_43471("ixnolio.tooltip.random").method_27692(class_124.field_1054));
        if (fossilType.forceShiny)
            tooltip.add(class_2561.method_43471("ixnolio.tooltip.shiny").method_27692(class_124.field_1075));
        if (fossilType.maxIVs)
            tooltip.add(class_2561.method_43471("ixnolio.tooltip.max_ivs").method_27692(class_124.field_1060));
        if (fossilType.hiddenAbility)
            tooltip.add(class_2561.method_43471("ixnolio.tooltip.hidden_ability").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43471("ixnolio.tooltip.usage").method_27695(class_124.field_1063, class_124.field_1056));
    }

    @Override
    public boolean method_7870(class_1799 stack) { return false; } // pas d'effet de brillance
}
