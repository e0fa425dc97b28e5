// Stand-in for Cobblemon's Fossil: the Pokémon revived from a set of fossil items.
package com.cobblemon.mod.common.api.fossil;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;

import java.util.List;

import net.minecraft.class_2960;

public record Fossil(class_2960 getIdentifier, PokemonProperties getResult, List<String> getFossils) {}
