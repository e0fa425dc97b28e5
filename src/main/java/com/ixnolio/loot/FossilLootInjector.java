/*
 * Adds fossil items as extra pools to built-in chest loot tables as they load. register installs
 * one listener that reads the current config for each table and picks one of three cases. The
 * normal trial vault reward gets shiny, perfect and hidden fossil pools. The ominous reward also
 * gets a legendary pool, and any other matching table gets all four. Each pool comes from
 * fossilPool, which pairs one item with its configured chance.
 */
package com.ixnolio.loot;

import com.ixnolio.config.FossilConfig;
import com.ixnolio.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class FossilLootInjector {

    // The two trial chamber vault reward table IDs to watch for
    private static final class_2960 TRIAL_VAULT_NORMAL =
        class_2960.method_60655("minecraft", "chests/trial_chambers/reward");

    private static final class_2960 TRIAL_VAULT_OMINOUS =
        class_2960.method_60655("minecraft", "chests/trial_chambers/reward_ominous");

    public static void register() {
        // The config is fetched on every event, so each table uses the values held when it loads,
        // and spawnInChests turns off all three cases at once.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            FossilConfig cfg = FossilConfig.get();
            if (!cfg.spawnInChests) return;

            // Built-in loot tables only (not data pack overrides)
            if (!source.isBuiltin()) return;

            class_2960 id = key.method_29177();

            if (id.equals(TRIAL_VAULT_NORMAL)) {
                // Trial chamber: no legendary fossil
                tableBuilder.method_336(
                    fossilPool(ModItems.SHINY_FOSSIL,   cfg.chanceShiny));
                tableBuilder.method_336(
                    fossilPool(ModItems.PERFECT_FOSSIL, cfg.chancePerfect));
                tableBuilder.method_336(
                    fossilPool(ModItems.HIDDEN_FOSSIL,  cfg.chanceHidden));
                return;
            }

            if (id.equals(TRIAL_VAULT_OMINOUS)) {
                // Ominous trial chamber: legendary included
                tableBuilder.method_336(
                    fossilPool(ModItems.SHINY_FOSSIL,    cfg.chanceShiny));
                tableBuilder.method_336(
                    fossilPool(ModItems.PERFECT_FOSSIL,  cfg.chancePerfect));
                tableBuilder.method_336(
                    fossilPool(ModItems.HIDDEN_FOSSIL,   cfg.chanceHidden));
                tableBuilder.method_336(
                    fossilPool(ModItems.LEGENDARY_FOSSIL, cfg.chanceLegendary));
                return;
            }

            // Other loot tables: any chest path (not the vault sub-tables), an extra namespace or an explicit ID
            boolean matches =
                id.method_12832().contains("chests/") && !id.method_12832().startsWith(TRIAL_VAULT_NORMAL.method_12832())
                || cfg.extraNamespaces.contains(id.method_12836())
                || cfg.extraLootTables.contains(id.toString());

            // && binds tighter than ||, so minecraft:chests/simple_dungeon matches, while
            // minecraft:chests/trial_chambers/reward_rare is excluded unless its namespace or full
            // namespace:path string is listed in the config extras; the path only needs to contain
            // chests/, not start with it.
            if (!matches) return;

            tableBuilder.method_336(
                fossilPool(ModItems.SHINY_FOSSIL,     cfg.chanceShiny));
            tableBuilder.method_336(
                fossilPool(ModItems.PERFECT_FOSSIL,   cfg.chancePerfect));
            tableBuilder.method_336(
                fossilPool(ModItems.HIDDEN_FOSSIL,    cfg.chanceHidden));
            tableBuilder.method_336(
                fossilPool(ModItems.LEGENDARY_FOSSIL, cfg.chanceLegendary));
        });
    }

    /**
     * Builds a pool with a constant count of 1.0, the given chance as its condition value and a
     * single entry for item; each call returns a new builder, so each fossil gets a pool of its
     * own.
     */
    private static class_55.class_56 fossilPool(
            class_1792 item, float chance) {
        return class_55.method_347()
            .method_352(class_44.method_32448(1.0f))
            .method_356(class_219.method_932(chance))
            .method_351(class_77.method_411(item));
    }
}
