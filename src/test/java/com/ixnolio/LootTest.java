/*
 * Checks which loot tables gain the four fossil pools when LootTableEvents.MODIFY fires, with
 * chanceShiny at 0.5 and one extra table named in the config. Main's loot command prints each
 * added pool as its item, rolls and chance, so the expected text pins both which fossils are added
 * and their chances.
 */
package com.ixnolio;

import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LootTest {

    /**
     * Only the shiny chance comes from this test's config; the other three come from the defaults.
     */
    static final String ALL_FOUR = """
            ixnolio:shiny_fossil rolls=1.0 chance=0.5
            ixnolio:perfect_fossil rolls=1.0 chance=0.05
            ixnolio:hidden_fossil rolls=1.0 chance=0.03
            ixnolio:legendary_fossil rolls=1.0 chance=0.01""";

    @BeforeAll
    static void start() throws Exception {
        // Sans extraNamespaces : la liste par défaut doit revenir
        Host.start("{\"chanceShiny\": 0.5, \"extraLootTables\": [\"mythics_fossils:archaeology/custom\"]}");
    }

    @Test
    void trialChamberRewardsWithLegendaryOnlyWhenOminous() throws Exception {
        // The plain reward table gets every pool but the last line, the legendary one.
        assertEquals(ALL_FOUR.substring(0, ALL_FOUR.lastIndexOf('\n')), Main.run("loot minecraft:chests/trial_chambers/reward"));
        // Run with the mod source, which isBuiltin counts like vanilla.
        assertEquals(ALL_FOUR, Main.run("loot minecraft:chests/trial_chambers/reward_ominous mod"));
        assertEquals("no pool added to minecraft:chests/trial_chambers/reward_common", Main.run("loot minecraft:chests/trial_chambers/reward_common"));
    }

    @Test
    void chestsExtraNamespacesAndExtraTablesGetAllFour() throws Exception {
        assertEquals(ALL_FOUR, Main.run("loot minecraft:chests/desert_pyramid"));
        // mvs is in the default extraNamespaces list, so a table there counts like a chest.
        assertEquals(ALL_FOUR, Main.run("loot mvs:structures/ruin"));
        assertEquals(ALL_FOUR, Main.run("loot mythics_fossils:archaeology/custom"));
    }

    @Test
    void dataPackAndUnrelatedTablesGetNone() throws Exception {
        // The same chest table loaded from a data pack gets nothing.
        assertEquals("no pool added to minecraft:chests/desert_pyramid", Main.run("loot minecraft:chests/desert_pyramid data_pack"));
        assertEquals("no pool added to minecraft:entities/zombie", Main.run("loot minecraft:entities/zombie"));
    }
}
