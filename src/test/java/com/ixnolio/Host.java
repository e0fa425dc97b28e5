package com.ixnolio;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Main;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Démarre le mod comme l'hôte : entrypoint de fabric.mod.json, puis données Cobblemon. */
final class Host {

    /**
     * This path is relative to the working directory, as FabricLoader.getConfigDir resolves
     * "config".
     */
    static final Path          CONFIG = Path.of("config", "ixnolio.json");
    private static List<Species> all;

    /** config : contenu de config/ixnolio.json, ou null pour aucun fichier. */
    static void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        if (config == null) Files.deleteIfExists(CONFIG);
        else                Files.writeString(CONFIG, config);
        try (Reader data = new InputStreamReader(Main.class.getResourceAsStream("/cobblemon_data.json"), UTF_8)) {
            Main.start(data);
        }
        // The full species list is kept here, since only() clears the live list in place.
        all = new ArrayList<>(PokemonSpecies.getImplemented());
    }

    /** Ne laisse au tirage que les espèces nommées. */
    static void only(String... names) {
        // This edits Cobblemon's own list so the mod's draw sees it; names missing from the start
        // data are ignored.
        PokemonSpecies.getImplemented().clear();
        for (Species s : all)
            if (List.of(names).contains(s.getResourceIdentifier().method_12832())) PokemonSpecies.getImplemented().add(s);
    }

    /** Le résultat du fossile Cobblemon ixnolio:<item>. */
    static String result(String item) throws Exception {
        // The trailing space keeps an item id from matching a longer one; the method gives null
        // when no fossil uses the item.
        for (String line : Main.run("fossils").split("\n"))
            if (line.startsWith("ixnolio:" + item + " ")) return line.substring(line.indexOf(" -> ") + 4);
        return null;
    }
}
