// Stand-in for Cobblemon's CommonAbility: one of a species' ordinary abilities.
package com.cobblemon.mod.common.pokemon.abilities;

public record CommonAbility(String name) {}
