// Stand-in for the Minecraft 1.21.1 server with Fabric Loader and Cobblemon: loads the mods and Cobblemon's data, then runs one command a line.
package net.minecraft.server;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.fossil.Fossil;
import com.cobblemon.mod.common.api.fossil.Fossils;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.abilities.CommonAbility;
import com.cobblemon.mod.common.pokemon.abilities.HiddenAbility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_52;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Main {

    static final String USAGE = "usage: fossils | loot <table id> [vanilla|mod|data_pack] | use <item id> <x> <y> <z>"
            + " | revive <item id> | tooltip <item id>";

    /** Cobblemon's data: species (a hidden ability written "h:<name>") and fossils by id. */
    record Data(List<SpeciesData> species, Map<String, JsonObject> fossils) {}
    record SpeciesData(String name, List<String> labels, List<String> abilities) {}

    /**
     * Unlike Minecraft's server Main, which boots a dedicated server, this reads Cobblemon data
     * from the given path or the bundled resource, prints the tab and answers one command per
     * non-blank stdin line.
     */
    public static void main(String[] args) throws IOException {
        try (Reader data = args.length > 0 ? Files.newBufferedReader(Path.of(args[0]))
                : new InputStreamReader(Main.class.getResourceAsStream("/cobblemon_data.json"), UTF_8)) {
            start(data);
        }
        System.out.println(creativeTab());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.println(run(line.trim()));
        }
    }

    /** Fabric creates and starts each mod's main entrypoint, then Cobblemon loads its data. */
    public static void start(Reader dataReader) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        Data data = new Gson().fromJson(dataReader, Data.class);
        for (SpeciesData s : data.species()) {
            List<Object> abilities = new ArrayList<>();
            for (String a : s.abilities()) abilities.add(a.startsWith("h:") ? new HiddenAbility(a.substring(2)) : new CommonAbility(a));
            PokemonSpecies.getImplemented().add(new Species(class_2960.method_60655("cobblemon", s.name()),
                    new HashSet<>(s.labels()), List.of(new Species.FormData(abilities))));
        }
        Map<class_2960, Fossil> fossils = new LinkedHashMap<>();
        data.fossils().forEach((name, json) -> {
            class_2960 id = class_2960.method_60654(name);
            fossils.put(id, Fossils.INSTANCE.parse(new BufferedReader(new StringReader(json.toString())), id));
        });
        Fossils.INSTANCE.reload(fossils);
    }

    /** The Tools & Utilities tab: each entry's id and stack size. */
    public static String creativeTab() {
        ItemGroupEvents.FabricItemGroupEntries entries = new ItemGroupEvents.FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(l -> l.modifyEntries(entries));
        return "Tools & Utilities: " + entries.items.stream()
                .map(item -> class_7923.field_41178.method_10221(item) + " (stack of " + item.method_7882() + ")")
                .collect(Collectors.joining(", "));
    }

    public static String run(String line) throws IOException {
        String[] w = line.split("\\s+");
        try {
            switch (w[0]) {
                case "fossils": return Fossils.all().stream()
                        .map(f -> f.getIdentifier() + " from " + f.getFossils() + " -> " + f.getResult())
                        .collect(Collectors.joining("\n"));
                case "loot":    return loot(class_2960.method_60654(w[1]),
                        LootTableEvents.LootTableSource.valueOf(w.length > 2 ? w[2].toUpperCase(Locale.ROOT) : "VANILLA"));
                case "use":     return use(class_2960.method_60654(w[1]),
                        new class_2338(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
                case "revive":  return revive(w[1]);
                case "tooltip": return tooltip(class_2960.method_60654(w[1]));
                default:        return USAGE;
            }
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            return USAGE;
        }
    }

    /** Fires LootTableEvents.MODIFY for an empty table and lists the pools added. */
    private static String loot(class_2960 id, LootTableEvents.LootTableSource source) {
        class_52.class_53 table = new class_52.class_53();
        // The builder starts empty and registries is null, while Minecraft passes the table's own
        // pools and a registry lookup.
        LootTableEvents.MODIFY.listeners.forEach(l -> l.modifyLootTable(new class_5321<>(id), table, source, null));
        if (table.pools.isEmpty()) return "no pool added to " + id;
        return table.pools.stream().map(String::valueOf).collect(Collectors.joining("\n"));
    }

    /** A player holding the item uses the block, server side; an unknown id is a plain game item. */
    private static String use(class_2960 itemId, class_2338 pos) {
        class_1792 item = class_7923.field_41178.method_10223(itemId);
        // An unknown id is registered as a plain item, where Minecraft's item registry would give
        // air.
        if (item == null) item = class_2378.method_10230(class_7923.field_41178, itemId, new class_1792(new class_1792.class_1793()));
        class_1657 player = new class_1657(new class_1799(item));
        class_1269 result = class_1269.field_5811;
        for (UseBlockCallback listener : UseBlockCallback.EVENT.listeners)
            result = listener.interact(player, new class_1937(false), class_1268.field_5808, new class_3965(pos));
        return result.toString();
    }

    /** The restoration machine revives the fossil made from the item. */
    private static String revive(String itemId) {
        Fossil fossil = Fossils.all().stream().filter(f -> f.getFossils().contains(itemId)).findFirst().orElse(null);
        if (fossil == null) return "no fossil is made from " + itemId;
        String revived = "revived " + fossil.getResult();
        CobblemonEvents.FOSSIL_REVIVED.emit(fossil.getResult());
        return revived;
    }

    /** The item's name and tooltip lines, translated by its namespace's lang file, each with its formatting. */
    private static String tooltip(class_2960 itemId) throws IOException {
        class_1792 item = class_7923.field_41178.method_10223(itemId);
        if (item == null) return "no item " + itemId;
        JsonObject lang = new JsonObject();
        try (InputStream in = Main.class.getResourceAsStream("/assets/" + itemId.method_12836() + "/lang/en_us.json")) {
            if (in != null) lang = new Gson().fromJson(new InputStreamReader(in, UTF_8), JsonObject.class);
        }
        List<class_2561> lines = new ArrayList<>();
        item.method_7851(new class_1799(item), null, lines, null);
        StringBuilder out = new StringBuilder(translate(lang, "item." + itemId.method_12836() + "." + itemId.method_12832()));
        for (class_2561 line : lines) {
            class_5250 text = (class_5250) line;
            out.append("\n  ").append(translate(lang, text.key)).append(' ').append(text.formatting);
        }
        return out.toString();
    }

    private static String translate(JsonObject lang, String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }
}
