// Stand-in for Cobblemon's Species: its id, labels, and forms with their abilities.
package com.cobblemon.mod.common.pokemon;

import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

public class Species {

    private final class_2960     identifier;
    private final Set<String>    labels;
    private final List<FormData> forms;

    public Species(String name, Set<String> labels, List<Object> abilities) {
        this.identifier = class_2960.method_60655("cobblemon", name);
        this.labels     = labels;
        this.forms      = List.of(new FormData(abilities));
    }

    public class_2960     getResourceIdentifier() { return identifier; }
    public Set<String>    getLabels()             { return labels; }
    public List<FormData> getForms()              { return forms; }

    /** A form of the species. */
    public static class FormData {
        private final List<Object> abilities;

        FormData(List<Object> abilities) { this.abilities = abilities; }

        public List<Object> getAbilities() { return abilities; }
    }
}
