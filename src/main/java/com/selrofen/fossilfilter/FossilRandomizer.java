/*
 * Swaps a fossil's result species for a random special species from FilterHelper, keeping the
 * result's other properties.
 */
package com.selrofen.fossilfilter;

import com.cobblemon.mod.common.api.fossil.Fossil;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.pokemon.Species;

public final class FossilRandomizer {

    private FossilRandomizer() {}

    public static PokemonProperties getResult(Fossil fossil) {
        PokemonProperties base = fossil.getResult();
        if (base == null) {
            return null;
        }

        // Passing null skips the hidden-ability filter, and a null or non-Species pick falls back
        // to the fossil's own result.
        Object pick = FilterHelper.pick(null);
        if (!(pick instanceof Species species)) {
            return base;
        }

        PokemonProperties props = base.copy();

        try {
            String identifier = String.valueOf(
                species.getClass().getMethod("getResourceIdentifier").invoke(species)
            );

            // Only the text after the first colon is kept, so ns:name becomes name.
            String speciesName =
                identifier.contains(":") ? identifier.substring(identifier.indexOf(':') + 1) : identifier;

            props.setSpecies(speciesName);
            return props;
        } catch (Throwable t) {
            return base;
        }
    }
}
