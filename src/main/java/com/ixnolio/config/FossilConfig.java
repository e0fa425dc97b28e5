/*
 * Loads the mod's JSON settings from the Fabric config directory the first time get() is called,
 * then keeps that one shared instance. A readable file is parsed with Gson, and any list it gives
 * as null is replaced by its default. A missing, unreadable or malformed file falls back to a
 * fresh default object. Whatever was loaded is then written straight back, so the file gains any
 * field it was missing.
 */
package com.ixnolio.config;

import com.ixnolio.IxnoLio;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class FossilConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve(IxnoLio.MOD_ID + ".json");

    /**
     * Stays null until the first get(); every branch of load() assigns it, so get() does not
     * return null after that.
     */
    private static FossilConfig INSTANCE;

    // ── Loot / Worldgen ──────────────────────────────────────────────────
    public boolean spawnInChests = true;
    /**
     * These initial values apply whenever the file is absent, unreadable, or leaves a key out.
     */
    public float chanceShiny     = 0.08f;
    public float chancePerfect   = 0.05f;
    public float chanceHidden    = 0.03f;
    public float chanceLegendary = 0.01f;

    // Namespaces supplémentaires
    public List<String> extraNamespaces = new ArrayList<>(
            List.of("mvs", "mss", "mes", "mns")
    );

    // Loot tables additionnelles (ex: "mythics_fossils:archaeology/custom")
    public List<String> extraLootTables = new ArrayList<>();

    // ── Accesseur ────────────────────────────────────────────────────────
    public static FossilConfig get() {
        if (INSTANCE == null) load();
        return INSTANCE;
    }

    private static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson builds the object through the class's no-arg constructor, so any key absent
                // from the file keeps the default declared above.
                INSTANCE = GSON.fromJson(reader, FossilConfig.class);
                // An empty file makes Gson return null, so a default object takes its place
                // instead of leaving INSTANCE null.
                if (INSTANCE == null) INSTANCE = new FossilConfig();
                // Garantit que les listes ne sont jamais null
                if (INSTANCE.extraNamespaces == null)
                    INSTANCE.extraNamespaces = new ArrayList<>(List.of("mvs", "mss", "mes", "mns"));
                if (INSTANCE.extraLootTables == null)
                    INSTANCE.extraLootTables = new ArrayList<>();
            } catch (IOException | JsonParseException e) {
                IxnoLio.LOGGER.error("[IxnoLio] Erreur lecture config, valeurs par défaut utilisées", e);
                INSTANCE = new FossilConfig();
            }
        } else {
            INSTANCE = new FossilConfig();
        }
        // Saving follows both the successful read and the fallback, so a corrupt file is
        // overwritten with the defaults.
        save(); // écrit toujours pour mettre à jour les nouveaux champs
    }

    private static void save() {
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            IxnoLio.LOGGER.error("[IxnoLio] Erreur écriture config", e);
        }
    }
}
