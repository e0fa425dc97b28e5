// Stand-in for Cobblemon's PokemonSpecies: the species loaded.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.List;

public class PokemonSpecies {

    private static final List<Species> IMPLEMENTED = new ArrayList<>();

    public static List<Species> getImplemented() { return IMPLEMENTED; }
}
