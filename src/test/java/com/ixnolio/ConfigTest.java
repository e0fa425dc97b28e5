/*
 * Drives FossilConfig through three loads: no file, a user file, then an unparsable one. Between
 * loads the private static INSTANCE field is set back to null by reflection, so the next get()
 * reads config/ixnolio.json again instead of reusing the cached object.
 */
package com.ixnolio;

import com.ixnolio.config.FossilConfig;

import java.nio.file.Files;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTest {

    @Test
    void defaultsWrittenOnFirstUseThenUserValuesReadBack() throws Exception {
        Host.start(null);
        // Main's loot command prints one added pool per line, so four lines means four pools went
        // into the dungeon table.
        assertEquals(4, Main.run("loot minecraft:chests/simple_dungeon").split("\n").length);
        String defaults = Files.readString(Host.CONFIG);
        assertTrue(defaults.contains("\"spawnInChests\": true") && defaults.contains("\"mns\""), defaults);

        // Nouvelle lecture : valeurs de l'utilisateur, listes absentes restaurées, fichier réécrit
        var instance = FossilConfig.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        Files.writeString(Host.CONFIG, "{\"spawnInChests\": false, \"chanceShiny\": 0.5}");
        assertEquals("no pool added to minecraft:chests/simple_dungeon", Main.run("loot minecraft:chests/simple_dungeon"));
        assertEquals(0.5f, FossilConfig.get().chanceShiny);
        assertTrue(Files.readString(Host.CONFIG).contains("\"extraNamespaces\": [\n    \"mvs\""));

        // Fichier illisible : valeurs par défaut
        instance.set(null, null);
        Files.writeString(Host.CONFIG, "{\"chanceShiny\": 0.5,");
        // 0.08 is the default chanceShiny, so the 0.5 in the truncated file was not kept.
        assertEquals(0.08f, FossilConfig.get().chanceShiny);
    }
}
