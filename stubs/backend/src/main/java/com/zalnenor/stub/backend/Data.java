/* Part of the backend stand-in (see Backend): its in-memory state, seeded from backend/seed/*.json. */
package com.zalnenor.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Data {

    private final JsonObject root;

    private Data(JsonObject root) {
        this.root = root;
    }

    /** The seed files, one an area of the app, merged: each names its own collections. */
    static final String[] SEEDS = {"start", "account", "home", "messages", "orders", "records", "release", "money", "complaints"};

    static Data load() {
        JsonObject root = new JsonObject();
        for (String seed : SEEDS) {
            java.io.InputStream stream = Data.class.getResourceAsStream("/backend/seed/" + seed + ".json");
            if (stream == null) continue;
            try (Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                for (java.util.Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                    root.add(e.getKey(), e.getValue());
                }
            } catch (Exception e) {
                throw new IllegalStateException("backend/seed/" + seed + ".json", e);
            }
        }
        return new Data(root);
    }

    /** A named object of the seed (e.g. "config"). */
    public synchronized JsonObject object(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** A named collection, as the live array (changes stick). */
    public synchronized JsonArray array(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            if (filter == null || filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized JsonObject find(String name, String field, Object value) {
        for (JsonElement e : array(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject add(String name, JsonObject item) {
        array(name).add(item);
        return item;
    }

    public synchronized boolean remove(String name, JsonObject item) {
        return array(name).remove(item);
    }

    /** One more than the largest value of field in the collection. */
    public synchronized long nextId(String name, String field) {
        long max = 0;
        for (JsonElement e : array(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull()) max = Math.max(max, v.getAsLong());
        }
        return max + 1;
    }

    JsonObject userById(long uid) {
        return find("users", "uid", uid);
    }

    public static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    public static long num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }
}
