/*
 * Checks that reviving any fossil in the restoration machine redraws every special type's result,
 * except for the revive that comes right after a fossil is inserted.
 */
package com.ixnolio;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ReviveTest {

    @Test
    void reviveRedrawsEveryTypeButNotRightAfterAnInsertion() throws Exception {
        Host.start(null);
        for (String species : new String[] {"mew", "nihilego"}) {
            Host.only(species);
            assertEquals("revived omanyte", Main.run("revive cobblemon:helix_fossil"));
            assertEquals(species + " shiny=yes", Host.result("shiny_fossil"));
            assertTrue(Host.result("perfect_fossil").startsWith(species + " "));
        }
        // After this insertion the next revive skips its redraw, so shiny stays on nihilego even
        // though only greattusk could be drawn.
        Main.run("use ixnolio:perfect_fossil 0 64 0");
        Host.only("greattusk");
        Main.run("revive cobblemon:helix_fossil");
        assertEquals("nihilego shiny=yes", Host.result("shiny_fossil"));
    }
}
