// Stand-in for Fabric API's LootTableEvents and LootTableSource: a loot table is loaded.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public class LootTableEvents {

    public static final Event<Modify> MODIFY = new Event<>();

    public interface Modify {
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, Object registries);
    }

    public enum LootTableSource {
        /**
         * Fabric also has REPLACED, which is not builtin.
         */
        VANILLA, MOD, DATA_PACK;

        /** The game's and mods' own tables, not a data pack's. */
        public boolean isBuiltin() { return this != DATA_PACK; }
    }
}
