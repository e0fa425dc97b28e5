// Stand-in for Cobblemon's CobblemonEvents: a fossil revived in the restoration machine.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.reactive.SimpleObservable;

public class CobblemonEvents {

    public static final SimpleObservable<PokemonProperties> FOSSIL_REVIVED = new SimpleObservable<>();
}
