/*
 * Subscribes to Cobblemon's fossil-revived event, so each revive calls reinject() to reroll the
 * special fossils' species.
 */
package com.ixnolio.events;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.ixnolio.fossil.FossilRecipeInjector;

public class FossilReviveHandler {

    public static void register() {
        CobblemonEvents.FOSSIL_REVIVED.subscribe(e -> FossilRecipeInjector.reinject());
    }
}
