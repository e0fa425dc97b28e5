// Stand-in for Cobblemon's PokemonProperties: a species and the other properties of a string such as "mewtwo shiny=yes".
package com.cobblemon.mod.common.api.pokemon;

import java.util.ArrayList;
import java.util.List;

public class PokemonProperties {

    private String             species;
    private final List<String> properties = new ArrayList<>();

    /** The first word without '=' is the species, the others are kept as they are. */
    public static PokemonProperties parse(String text) {
        PokemonProperties props = new PokemonProperties();
        for (String word : text.trim().split("\\s+")) {
            if (props.species == null && !word.contains("=")) props.species = word;
            else if (!word.isEmpty()) props.properties.add(word);
        }
        return props;
    }

    public PokemonProperties copy() { return parse(toString()); }

    public void setSpecies(String species) { this.species = species; }

    @Override
    public String toString() {
        List<String> words = new ArrayList<>(properties);
        if (species != null) words.add(0, species);
        return String.join(" ", words);
    }
}
