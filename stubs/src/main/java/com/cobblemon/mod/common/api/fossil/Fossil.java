// Stand-in for Cobblemon's Fossil: the Pokémon revived from a set of fossil items.
package com.cobblemon.mod.common.api.fossil;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;

import java.util.List;

import net.minecraft.class_2960;

public class Fossil {

    private final class_2960        identifier;
    private final PokemonProperties result;
    private final List<String>      fossils;

    public Fossil(class_2960 identifier, PokemonProperties result, List<String> fossils) {
        this.identifier = identifier;
        this.result     = result;
        this.fossils    = fossils;
    }

    public class_2960        getIdentifier() { return identifier; }
    public PokemonProperties getResult()     { return result; }
    public List<String>      getFossils()    { return fossils; }
}
