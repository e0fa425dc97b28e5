/*
 * Chooses a random implemented Cobblemon species whose labels mark it as legendary, mythical,
 * ultra beast or paradox, and can narrow the choice to species with a hidden ability. pick uses
 * special and hasHiddenAbility as removeIf filters. Both read species data by reflection, and a
 * failure there counts as a non-match rather than ending the pick. RNG is one generator shared by
 * all calls.
 */
package com.selrofen.fossilfilter;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class FilterHelper {

    private static final Random RNG = new Random();

    private FilterHelper() {}

    /**
     * Pick a random legendary, mythical, ultra beast or paradox species,
     * restricted to those with a hidden ability when the requirement is an
     * enum constant named HIDDEN. Returns null if no candidates exist.
     */
    public static Object pick(Object abilityRequirement) {
        try {
            // The species are copied into a new list so that removeIf can prune it.
            List<Object> candidates = new ArrayList<>(PokemonSpecies.getImplemented());

            // 1) Legendary / mythical / ultra beast / paradox filter
            candidates.removeIf(s -> !special(s));

            // 2) Hidden-ability filter
            if (abilityRequirement instanceof Enum<?> e && "HIDDEN".equals(e.name())) {
                // A null or non-enum requirement skips this step, so every special species stays
                // eligible.
                candidates.removeIf(s -> !hasHiddenAbility(s));
            }

            if (candidates.isEmpty()) {
                return null;
            }

            return candidates.get(RNG.nextInt(candidates.size()));
        } catch (Throwable t) {
            // Any error, including one from getImplemented, is printed and gives the same null as
            // an empty candidate list.
            System.err.println("[Cobblemon Mythics Fossils] Failed to select fossil species: " + t);
            return null;
        }
    }

    private static boolean special(Object species) {
        try {
            Object labels = species.getClass().getMethod("getLabels").invoke(species);
            if (labels instanceof Iterable<?> iterable) {
                for (Object label : iterable) {
                    // Lowercasing lets Legendary or LEGENDARY match, but only a whole-label match
                    // counts, so legendary_form does not.
                    String normalized = String.valueOf(label).toLowerCase(Locale.ROOT);
                    if (normalized.equals("legendary")
                        || normalized.equals("mythical")
                        || normalized.equals("ultra_beast")
                        || normalized.equals("paradox")) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {}
        return false;
    }

    private static boolean hasHiddenAbility(Object species) {
        try {
            Object forms = species.getClass().getMethod("getForms").invoke(species);
            if (!(forms instanceof List<?> formList) || formList.isEmpty()) {
                return false;
            }

            // Only the first form's abilities are checked.
            Object first = formList.get(0);
            Object abilities = first.getClass().getMethod("getAbilities").invoke(first);
            if (!(abilities instanceof Iterable<?> iterable)) {
                return false;
            }

            for (Object a : iterable) {
                // An ability counts only when its class name ends in HiddenAbility, and null
                // entries are skipped.
                if (a != null && a.getClass().getName().endsWith("HiddenAbility")) {
                    return true;
                }
            }

            return false;
        } catch (Throwable t) {
            return false;
        }
    }
}
