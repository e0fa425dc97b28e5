// Stand-in for Cobblemon's Fossils registry: parses fossil data and tells its observers on each reload.
package com.cobblemon.mod.common.api.fossil;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.reactive.SimpleObservable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public class Fossils {

    public static final Fossils INSTANCE = new Fossils();

    private final SimpleObservable<Fossils> observable = new SimpleObservable<>();
    private Map<class_2960, Fossil>         fossils    = new LinkedHashMap<>();

    public SimpleObservable<Fossils> getObservable() { return observable; }

    public static Collection<Fossil> all() { return INSTANCE.fossils.values(); }

    /** Reads {"result": "<properties>", "fossils": ["<item id>", ...]}. */
    public Fossil parse(BufferedReader reader, class_2960 id) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        if (!json.has("result")) throw new IllegalArgumentException("Fossil " + id + " has no result");
        List<String> items = new ArrayList<>();
        if (json.has("fossils")) for (JsonElement item : json.getAsJsonArray("fossils")) items.add(item.getAsString());
        return new Fossil(id, PokemonProperties.parse(json.get("result").getAsString()), items);
    }

    /** Replaces every fossil, then tells the observers. */
    public void reload(Map<class_2960, Fossil> fossils) {
        this.fossils = new LinkedHashMap<>(fossils);
        observable.emit(this);
    }
}
