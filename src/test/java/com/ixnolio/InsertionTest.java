/*
 * Checks what happens when a fossil item is used on a block. use() narrows the draw to one
 * species, runs the use command at (x, 64, 0) and reads back the shiny fossil's recipe, so each
 * call shows whether that insertion redrew the result or brought back one stored for the position.
 * Another fossil type, a client-side world and a plain item must all leave the recipe as it was.
 */
package com.ixnolio;

import com.ixnolio.item.ModItems;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class InsertionTest {

    @BeforeAll
    static void start() throws Exception { Host.start(null); }

    /** Pose le fossile en (x, 64, 0) avec une seule espèce au tirage ; rend la recette du fossile shiny. */
    static String use(String item, String species, int x) throws Exception {
        Host.only(species);
        assertEquals("PASS", Main.run("use ixnolio:" + item + " " + x + " 64 0"));
        return Host.result("shiny_fossil");
    }

    @Test
    void secondFossilOfSameTypeBringsBackTheSpecies() throws Exception {
        assertEquals("mew shiny=yes", use("shiny_fossil", "mew", 1));
        assertEquals("nihilego shiny=yes", use("shiny_fossil", "nihilego", 2));
        // Position 1 already holds mew from the first call, so greattusk is not drawn and mew
        // comes back.
        assertEquals("mew shiny=yes", use("shiny_fossil", "greattusk", 1));
    }

    @Test
    void otherTypeClientSideAndPlainItemChangeNothing() throws Exception {
        assertEquals("mew shiny=yes", use("shiny_fossil", "mew", 3));
        assertEquals("nihilego shiny=yes", use("shiny_fossil", "nihilego", 5));
        // A perfect fossil at 3 does not touch the shiny recipe, which keeps nihilego from
        // position 5.
        assertEquals("nihilego shiny=yes", use("perfect_fossil", "greattusk", 3));

        Host.only("greattusk");
        // Calls the registered listener directly with a client world (method_8608 true), which
        // Main's use command cannot do because it always passes a server world.
        UseBlockCallback.EVENT.listeners.get(0).interact(new class_1657(new class_1799(ModItems.SHINY_FOSSIL)),
                new class_1937(true), class_1268.field_5808, new class_3965(new class_2338(4, 64, 0)));
        // minecraft:stick is not in the item registry, so Main registers it on the spot as a plain
        // item.
        assertEquals("PASS", Main.run("use minecraft:stick 4 64 0"));
        assertEquals("nihilego shiny=yes", Host.result("shiny_fossil"));
        // Rien n'a été mémorisé en 4 : ce fossile est le premier
        assertEquals("greattusk shiny=yes", use("shiny_fossil", "greattusk", 4));
    }
}
