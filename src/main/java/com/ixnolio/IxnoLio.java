package com.ixnolio;

import com.cobblemon.mod.common.pokemon.Species;
import com.ixnolio.events.FossilReviveHandler;
import com.ixnolio.fossil.FossilRecipeInjector;
import com.ixnolio.item.FossilType;
import com.ixnolio.item.ModItems;
import com.ixnolio.loot.FossilLootInjector;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. It registers the items, fossil recipe injection, loot injection, the insertion
 * listener and the revive listener.
 */
public class IxnoLio implements ModInitializer {

    public static final String MOD_ID = "ixnolio";
    public static final Logger  LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Map : position du bloc → premier fossile placé dans la restauration
    private static final Map<class_2338, FossilType> machineFirstSlotType    = new HashMap<>();
    private static final Map<class_2338, Species>    machineFirstSlotSpecies = new HashMap<>();

    @Override
    public void onInitialize() {
        LOGGER.info("[Cobblemon All Stars Fossil] Initializing...");

        ModItems.register();

        // Injecte les recettes fossiles au démarrage
        FossilRecipeInjector.register();

        // Injecte les fossiles spéciaux dans les loot tables
        FossilLootInjector.register();

        // Listener UseBlockCallback pour l'insertion des fossiles dans la machine
        registerInsertionListener();

        // Re-tire les espèces à chaque Fossil Revive
        FossilReviveHandler.register();

        LOGGER.info("[Cobblemon All Stars Fossil] Ready!");
    }

    private static void registerInsertionListener() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {

            // Every path returns field_5811, so this listener never changes how the click is
            // handled. It only updates state and the injected recipes.
            if (world.method_8608()) return class_1269.field_5811;

            // Identifie l'item TENU dans la main (pas ce qui est dans la table)
            class_2960 itemId = class_7923.field_41178.method_10221(
                player.method_5998(hand).method_7909()
            );

            // Items from other namespaces leave here, before the FossilType lookup.
            if (!MOD_ID.equals(itemId.method_12836())) return class_1269.field_5811;

            FossilType type = FossilType.fromItemId(itemId.toString());
            if (type == null) return class_1269.field_5811;

            class_2338 machinePos = hitResult.method_17777();

            if (!machineFirstSlotSpecies.containsKey(machinePos)) {
                // Premier fossile posé → tire une espèce aléatoire et injecte la recette
                Species species = FossilRecipeInjector.pickRandom(type);
                // If no species can be drawn, nothing is stored and the next click at this
                // position counts as the first again.
                if (species != null) {
                    machineFirstSlotType.put(machinePos, type);
                    machineFirstSlotSpecies.put(machinePos, species);
                    FossilRecipeInjector.setSpeciesAndInject(type, species);
                }

            } else {
                // Deuxième fossile posé → libère l'emplacement mémorisé
                FossilType      firstType    = machineFirstSlotType.remove(machinePos);
                Species         firstSpecies = machineFirstSlotSpecies.remove(machinePos);

                // The pair is removed either way. A second fossil of another type clears the slot
                // without re-injecting, and a third click starts over.
                if (firstSpecies != null && firstType == type) {
                    // Re-injecte le même Pokémon si le type correspond
                    FossilRecipeInjector.setSpeciesAndInject(firstType, firstSpecies);
                }
            }

            return class_1269.field_5811; // laisse le slot accepter le fossile normalement
        });
    }
}
