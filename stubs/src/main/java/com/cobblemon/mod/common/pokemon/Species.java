// Stand-in for Cobblemon's Species: its id, labels, and forms with their abilities.
package com.cobblemon.mod.common.pokemon;

import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

public record Species(class_2960 getResourceIdentifier, Set<String> getLabels, List<FormData> getForms) {

    /** A form of the species. */
    public record FormData(List<Object> getAbilities) {}
}
