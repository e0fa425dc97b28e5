/*
 * Lists the four special fossil kinds, each with its item path and three flags (shiny, maximum
 * IVs, hidden ability) that shape its recipe and tooltip.
 */
package com.ixnolio.item;

public enum FossilType {
    SHINY    ("shiny_fossil",     true,  false, false),
    PERFECT  ("perfect_fossil",   false, true,  false),
    HIDDEN   ("hidden_fossil",    false, false, true),
    LEGENDARY("legendary_fossil", true,  true,  true);

    public final String itemId;
    public final boolean forceShiny;
    public final boolean maxIVs;
    public final boolean hiddenAbility;

    FossilType(String itemId, boolean forceShiny, boolean maxIVs, boolean hiddenAbility) {
        this.itemId        = itemId;
        this.forceShiny    = forceShiny;
        this.maxIVs        = maxIVs;
        this.hiddenAbility = hiddenAbility;
    }

    /**
     * Matches only the full namespaced id; an unknown id gives null, and a null argument throws.
     */
    public static FossilType fromItemId(String id) {
        for (FossilType type : values()) {
            if (id.equals("ixnolio:" + type.itemId)) return type;
        }
        return null;
    }
}
