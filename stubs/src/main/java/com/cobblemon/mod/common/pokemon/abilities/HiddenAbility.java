// Stand-in for Cobblemon's HiddenAbility: an ability a species may have as its hidden one.
package com.cobblemon.mod.common.pokemon.abilities;

public record HiddenAbility(String name) {}
