/*
 * Checks what the mod's initializer sets up once Host.start has run it: one listener on each of
 * four events, four fossil items stacking to 16 in the Tools & Utilities tab, and tooltips whose
 * keys all resolve through the English lang file.
 */
package com.ixnolio;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.fossil.Fossils;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class StartTest {

    @BeforeAll
    static void start() throws Exception { Host.start(null); }

    @Test
    void initializeRegistersEveryPart() {
        // One each on block use, loot table loading, fossil reload and fossil revive.
        assertEquals(1, UseBlockCallback.EVENT.listeners.size());
        assertEquals(1, LootTableEvents.MODIFY.listeners.size());
        assertEquals(1, Fossils.INSTANCE.getObservable().handlers.size());
        assertEquals(1, CobblemonEvents.FOSSIL_REVIVED.handlers.size());
    }

    @Test
    void fossilItemsStackTo16InToolsTab() {
        // Main.creativeTab lists entries in the order the mod added them, each with its item's max
        // count.
        assertEquals("Tools & Utilities: ixnolio:shiny_fossil (stack of 16), ixnolio:perfect_fossil (stack of 16), "
                + "ixnolio:hidden_fossil (stack of 16), ixnolio:legendary_fossil (stack of 16)", Main.creativeTab());
    }

    @Test
    void tooltipsAreTranslatedWithTheirTypeLines() throws Exception {
        assertEquals("""
                Legendary Fossil
                  All Stars Fossil [gray, italic]
                  Revives a random legendary, mythical, ultra beast or paradox Pokémon [yellow]
                  Always shiny [aqua]
                  All IVs at 31 [green]
                  With its hidden ability [light_purple]
                  Place it in a Cobblemon restoration machine [dark_gray, italic]""",
                Main.run("tooltip ixnolio:legendary_fossil"));
        // Splitting on a newline plus two spaces gives the name and four tooltip lines.
        assertEquals(5, Main.run("tooltip ixnolio:perfect_fossil").split("\n  ").length);
        // A leftover "ixnolio." would mean a key had no translation, since Main's translate falls
        // back to the raw key.
        for (String item : new String[] {"shiny_fossil", "perfect_fossil", "hidden_fossil"})
            assertFalse(Main.run("tooltip ixnolio:" + item).contains("ixnolio."), item);
    }
}
