/*
 * Registers one special fossil item per type under ixnolio:<itemId> and lists all four in a
 * creative item group.
 */
package com.ixnolio.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * These registrations run when the class is initialised, which the first call to register()
     * triggers, so the items exist before the group listener is added.
     */
    public static final SpecialFossilItem SHINY_FOSSIL    = register(FossilType.SHINY);
    public static final SpecialFossilItem PERFECT_FOSSIL  = register(FossilType.PERFECT);
    public static final SpecialFossilItem HIDDEN_FOSSIL   = register(FossilType.HIDDEN);
    public static final SpecialFossilItem LEGENDARY_FOSSIL = register(FossilType.LEGENDARY);

    private static SpecialFossilItem register(FossilType type) {
        return class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("ixnolio", type.itemId),
            new SpecialFossilItem(type)
        );
    }

    public static void register() {
        // The listener adds the four items in the enum's order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(SHINY_FOSSIL);
            entries.method_45421(PERFECT_FOSSIL);
            entries.method_45421(HIDDEN_FOSSIL);
            entries.method_45421(LEGENDARY_FOSSIL);
        });
    }
}
