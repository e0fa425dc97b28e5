/*
 * Checks how the special fossils' Cobblemon recipes are drawn. Host.only narrows
 * PokemonSpecies.getImplemented() to the named species, a revive of ixnolio:shiny_fossil then
 * redraws the results, and Host.result reads them back from the fossils command. FilterHelper.pick
 * and FossilRandomizer.getResult are also called directly, to see which species qualify for a type
 * and that a drawn result leaves the fossil's own result untouched.
 */
package com.ixnolio;

import com.cobblemon.mod.common.api.fossil.Fossil;
import com.cobblemon.mod.common.api.fossil.Fossils;
import com.cobblemon.mod.common.pokemon.Species;
import com.ixnolio.item.FossilType;
import com.selrofen.fossilfilter.FilterHelper;
import com.selrofen.fossilfilter.FossilRandomizer;

import java.util.List;

import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FossilRecipeTest {

    /**
     * Six IVs at 31, with a leading space so the string can be appended after the species and
     * shiny words.
     */
    static final String IVS = " hp_iv=31 attack_iv=31 defence_iv=31 special_attack_iv=31 special_defence_iv=31 speed_iv=31";

    @BeforeAll
    static void start() throws Exception { Host.start(null); }

    @Test
    void eachTypeGetsASpecialSpeciesWithItsProperties() throws Exception {
        String fossils = Main.run("fossils");
        assertTrue(fossils.contains("cobblemon:helix_fossil from [cobblemon:helix_fossil] -> omanyte"), fossils);
        assertTrue(fossils.contains("ixnolio:legendary_fossil from [ixnolio:legendary_fossil] -> "), fossils);
        // Before any narrowing, each drawn species must be one of these four; the first word of a
        // result is its species.
        for (String item : List.of("shiny_fossil", "perfect_fossil", "legendary_fossil"))
            assertTrue(List.of("mewtwo", "mew", "nihilego", "greattusk").contains(Host.result(item).split(" ")[0]));
        // Seul mewtwo est spécial avec un talent caché
        assertEquals("mewtwo hiddenability", Host.result("hidden_fossil"));

        // With mewtwo the only candidate, the revive redraws every type, so each result below is
        // fixed.
        Host.only("mewtwo");
        Main.run("revive ixnolio:shiny_fossil");
        assertEquals("mewtwo shiny=yes", Host.result("shiny_fossil"));
        assertEquals("mewtwo" + IVS, Host.result("perfect_fossil"));
        assertEquals("mewtwo shiny=yes" + IVS + " hiddenability", Host.result("legendary_fossil"));
    }

    @Test
    void ordinarySpeciesAndMissingHiddenAbilityAreLeftOut() throws Exception {
        // Only mew qualifies here, so the legendary result carries no hiddenability word, mew
        // having no hidden ability.
        Host.only("mew", "omanyte", "shedinja");
        Main.run("revive ixnolio:shiny_fossil");
        assertEquals("mew shiny=yes", Host.result("shiny_fossil"));
        assertEquals("mew shiny=yes" + IVS, Host.result("legendary_fossil"));
        // Aucun candidat avec talent caché : l'espèce reste
        assertEquals("mewtwo hiddenability", Host.result("hidden_fossil"));
    }

    @Test
    void pickKeepsSpecialSpeciesAndHiddenOnesForHidden() {
        Host.only("mewtwo", "mew", "omanyte");
        // method_12832 is the identifier's path, so this compares the bare species name.
        assertEquals("mewtwo", ((Species) FilterHelper.pick(FossilType.HIDDEN)).getResourceIdentifier().method_12832());
        Host.only("mew", "omanyte");
        // mew is special but has no hidden ability and omanyte is ordinary, so the hidden type
        // finds no candidate.
        assertNull(FilterHelper.pick(FossilType.HIDDEN));
        Host.only("omanyte", "shedinja");
        assertNull(FilterHelper.pick(FossilType.SHINY));
    }

    @Test
    void randomizerCopiesTheResultWithASpecialSpecies() {
        // The helix fossil is found by its item, the same way the revive command finds a fossil.
        Fossil helix = Fossils.all().stream().filter(f -> f.getFossils().contains("cobblemon:helix_fossil")).findFirst().get();
        Host.only("nihilego");
        // The randomizer's result names nihilego while the helix fossil's own result still reads
        // omanyte, so the draw works on a copy.
        assertEquals("nihilego", FossilRandomizer.getResult(helix).toString());
        assertEquals("omanyte", helix.getResult().toString());
        Host.only("omanyte");
        // With no special candidate the fossil's own result object is given back as it is.
        assertSame(helix.getResult(), FossilRandomizer.getResult(helix));
        // A fossil with a null result gives null.
        assertNull(FossilRandomizer.getResult(new Fossil(helix.getIdentifier(), null, List.of())));
    }
}
