/*
 * Holds one chosen species per special fossil type and turns each choice into a synthetic fossil
 * recipe that Cobblemon's fossil registry is reloaded with. register() fills every type on the
 * first registry notification that arrives after species are loaded. setSpeciesAndInject() pins
 * one type's species when a fossil is inserted, and reinject() rerolls all types after a revive.
 * All three end in buildAndReload(), which merges the registered fossils with the synthetic ones.
 * Any of them returns at once while a build is running.
 */
package com.ixnolio.fossil;

import com.cobblemon.mod.common.api.fossil.Fossil;
import com.cobblemon.mod.common.api.fossil.Fossils;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.abilities.HiddenAbility;
import com.ixnolio.IxnoLio;
import com.ixnolio.item.FossilType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrofen.fossilfilter.FilterHelper;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.StreamSupport;

import net.minecraft.class_2960;

public class FossilRecipeInjector {

    private static boolean isInjecting   = false;
    private static volatile boolean initialLoadDone = false;
    /**
     * A type can be absent from this map when pickRandom returned null for it, and
     * buildAndReload() then skips that type.
     */
    private static final Map<FossilType, Species> currentSpecies = new EnumMap<>(FossilType.class);
    // Temps (nanoTime) du dernier reload déclenché par setSpeciesAndInject.
    // reinject() ne fait rien pendant une courte fenêtre après une insertion.
    private static volatile long lastInsertionReloadNanos = Long.MIN_VALUE;
    /**
     * Example: a reload triggered by an insertion at time t, followed by a revive at t+40 ms,
     * keeps the pinned species; a revive at t+150 ms rerolls every type.
     */
    private static final long REINJECT_SKIP_WINDOW_NANOS  = 100_000_000L; // 100 ms

    private static final Random RNG = new Random();

    /**
     * Looks only at the first form's abilities; an empty form list, or any other exception, counts
     * as having no hidden ability.
     */
    public static boolean speciesHasHiddenAbility(Species species) {
        try {
            return StreamSupport.stream(
                species.getForms().get(0).getAbilities().spliterator(), false
            ).anyMatch(a -> a instanceof HiddenAbility);
        } catch (Exception e) { return false; }
    }

    public static void register() {
        Fossils.INSTANCE.getObservable().subscribe(fossils -> {
            if (isInjecting)     return;
            if (initialLoadDone) return;
            // With no implemented species there is nothing to pick from, so this notification is
            // skipped and a later one does the first fill.
            if (PokemonSpecies.getImplemented().isEmpty()) {
                IxnoLio.LOGGER.warn("[Cobblemon All Stars Fossil] Species not loaded yet, skipping inject.");
                return;
            }
            for (FossilType type : FossilType.values()) {
                Species s = pickRandom(type);
                if (s != null) currentSpecies.put(type, s);
            }
            buildAndReload();
        });
    }

    /** Fixe l'espèce pour le type donné et rebuild les fossiles. */
    public static void setSpeciesAndInject(FossilType type, Species species) {
        if (isInjecting) return;
        // Garantit que tous les types ont une espèce avant de rebuild
        if (currentSpecies.size() < FossilType.values().length) {
            for (FossilType t : FossilType.values()) {
                if (!currentSpecies.containsKey(t)) {
                    Species s = pickRandom(t);
                    if (s != null) currentSpecies.put(t, s);
                }
            }
        }
        // The given species is stored after the fill loop, so it replaces whatever that loop drew
        // for this type.
        currentSpecies.put(type, species);
        buildAndReload();
        // The timestamp is taken after the reload, so the skip window counts from the end of the
        // build.
        lastInsertionReloadNanos = System.nanoTime();
    }

    /** Re-tire de nouvelles espèces pour tous les types (appelé par le Fossil Revive). */
    public static void reinject() {
        if (isInjecting) return;

        // Ignore les appels pendant la fenêtre REINJECT_SKIP_WINDOW_NANOS qui suit une insertion.
        if (lastInsertionReloadNanos != Long.MIN_VALUE
                && System.nanoTime() - lastInsertionReloadNanos < REINJECT_SKIP_WINDOW_NANOS) return;

        if (PokemonSpecies.getImplemented().isEmpty()) {
            IxnoLio.LOGGER.warn("[Cobblemon Mythics Fossils] Species not loaded yet, skipping reinject.");
            return;
        }
        for (FossilType type : FossilType.values()) {
            Species s = pickRandom(type);
            if (s != null) currentSpecies.put(type, s);
        }
        buildAndReload();
    }

    /** Délègue le filtrage + tirage au FilterHelper. */
    public static Species pickRandom(FossilType type) {
        return (Species) FilterHelper.pick(type);
    }

    private static void buildAndReload() {
        isInjecting = true;
        try {
            Map<class_2960, Fossil> augmented = new HashMap<>();
            // Starts from all registered fossils; a put() under an id that already exists replaces
            // the entry, so each type keeps at most one synthetic fossil.
            for (Fossil base : Fossils.all()) augmented.put(base.getIdentifier(), base);

            for (FossilType type : FossilType.values()) {
                Species picked = currentSpecies.get(type);
                if (picked == null) continue;

                // Example: for LEGENDARY with a species that has no hidden ability, the result is
                // the species name followed by shiny=yes and all six IVs at 31, with no
                // hiddenability token.
                String speciesName = picked.getResourceIdentifier().method_12832();

                StringBuilder result = new StringBuilder(speciesName);
                if (type.forceShiny) result.append(" shiny=yes");
                if (type.maxIVs)     result.append(
                    " hp_iv=31 attack_iv=31 defence_iv=31 special_attack_iv=31 special_defence_iv=31 speed_iv=31"
                );
                if (type.hiddenAbility) {
                    if (type == FossilType.LEGENDARY) {
                        // On n'injecte "hiddenability" que si l'espèce a réellement un talent caché.
                        if (speciesHasHiddenAbility(picked)) {
                            result.append(" hiddenability");
                        }
                    } else {
                        result.append(" hiddenability");
                    }
                }

                JsonArray fossilsArr = new JsonArray();
                fossilsArr.add(IxnoLio.MOD_ID + ":" + type.itemId);
                JsonObject json = new JsonObject();
                json.addProperty("result", result.toString());
                json.add("fossils", fossilsArr);

                // This id matches the item id listed in the recipe's fossils array,
                // ixnolio:<itemId>.
                class_2960 syntheticId = class_2960.method_60655(IxnoLio.MOD_ID, type.itemId);
                try {
                    Fossil synthetic = Fossils.INSTANCE.parse(
                        new BufferedReader(new StringReader(json.toString())),
                        syntheticId
                    );
                    augmented.put(syntheticId, synthetic);
                    IxnoLio.LOGGER.debug(
                        "[Cobblemon All Stars Fossil] {} → {}", type.itemId, result
                    );
                } catch (Exception e) {
                    IxnoLio.LOGGER.warn(
                        "[Cobblemon All Stars Fossil] Failed to inject {}: {}",
                        syntheticId, e.getMessage()
                    );
                }
            }

            Fossils.INSTANCE.reload(augmented);
            // This flag is set only after reload returns; if reload throws, the finally block
            // still clears isInjecting, but the first-load flag stays false.
            initialLoadDone = true;
        } finally {
            isInjecting = false;
        }
    }
}
