// Stand-in for the host's API (written from the project's callers): net.minecraft.util.JsonUtils.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    public static boolean hasField(JsonObject json, String name) { return json != null && json.get(name) != null; }
    public static boolean isString(JsonObject json, String name) {
        return hasField(json, name) && json.get(name).isJsonPrimitive() && json.getAsJsonPrimitive(name).isString();
    }
    public static boolean isNumber(JsonElement e) { return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber(); }

    private static JsonElement field(JsonObject json, String name, String expected) {
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name + ", expected to find " + expected);
        return json.get(name);
    }
    private static JsonSyntaxException wrong(JsonElement e, String name, String expected) {
        // The host describes the wrong value by its kind, such as "an array (...)", with the text
        // shortened; this stub prints the whole element as JSON text.
        return new JsonSyntaxException("Expected " + name + " to be " + expected + ", was " + e);
    }

    public static String func_151206_a(JsonElement e, String name) {
        if (!e.isJsonPrimitive()) throw wrong(e, name, "a string");
        return e.getAsString();
    }
    public static String getString(JsonElement e, String name) { return func_151206_a(e, name); }
    public static String func_151200_h(JsonObject json, String name) { return getString(field(json, name, "a string"), name); }
    public static String getString(JsonObject json, String name) { return func_151200_h(json, name); }
    public static String getString(JsonObject json, String name, String fallback) { return json.has(name) ? getString(json.get(name), name) : fallback; }

    public static boolean getBoolean(JsonElement e, String name) {
        if (!e.isJsonPrimitive()) throw wrong(e, name, "a Boolean");
        return e.getAsBoolean();
    }
    public static boolean getBoolean(JsonObject json, String name) { return getBoolean(field(json, name, "a Boolean"), name); }
    public static boolean func_151209_a(JsonObject json, String name, boolean fallback) { return json.has(name) ? getBoolean(json.get(name), name) : fallback; }
    public static boolean getBoolean(JsonObject json, String name, boolean fallback) { return func_151209_a(json, name, fallback); }

    public static float getFloat(JsonElement e, String name) {
        if (!isNumber(e)) throw wrong(e, name, "a Float");
        return e.getAsFloat();
    }
    public static float func_151217_k(JsonObject json, String name) { return getFloat(field(json, name, "a Float"), name); }
    public static float getFloat(JsonObject json, String name) { return func_151217_k(json, name); }
    public static float func_151221_a(JsonObject json, String name, float fallback) { return json.has(name) ? getFloat(json.get(name), name) : fallback; }
    public static float getFloat(JsonObject json, String name, float fallback) { return func_151221_a(json, name, fallback); }

    public static int getInt(JsonElement e, String name) {
        if (!isNumber(e)) throw wrong(e, name, "a Int");
        return e.getAsInt();
    }
    public static int func_151203_m(JsonObject json, String name) { return getInt(field(json, name, "a Int"), name); }
    public static int getInt(JsonObject json, String name) { return func_151203_m(json, name); }
    public static int func_151208_a(JsonObject json, String name, int fallback) { return json.has(name) ? getInt(json.get(name), name) : fallback; }
    public static int getInt(JsonObject json, String name, int fallback) { return func_151208_a(json, name, fallback); }

    public static JsonObject func_151210_l(JsonElement e, String name) {
        if (!e.isJsonObject()) throw wrong(e, name, "a JsonObject");
        return e.getAsJsonObject();
    }
    public static JsonObject getJsonObject(JsonElement e, String name) { return func_151210_l(e, name); }
    public static JsonObject func_152754_s(JsonObject json, String name) { return getJsonObject(field(json, name, "a JsonObject"), name); }
    public static JsonObject getJsonObject(JsonObject json, String name) { return func_152754_s(json, name); }
    public static JsonObject getJsonObject(JsonObject json, String name, JsonObject fallback) { return json.has(name) ? getJsonObject(json.get(name), name) : fallback; }

    public static JsonArray func_151207_m(JsonElement e, String name) {
        if (!e.isJsonArray()) throw wrong(e, name, "a JsonArray");
        return e.getAsJsonArray();
    }
    public static JsonArray getJsonArray(JsonElement e, String name) { return func_151207_m(e, name); }
    public static JsonArray func_151214_t(JsonObject json, String name) { return getJsonArray(field(json, name, "a JsonArray"), name); }
    public static JsonArray getJsonArray(JsonObject json, String name) { return func_151214_t(json, name); }
    public static JsonArray getJsonArray(JsonObject json, String name, JsonArray fallback) { return json.has(name) ? getJsonArray(json.get(name), name) : fallback; }

    public static <T> T func_188179_a(JsonElement e, String name, JsonDeserializationContext context, Class<? extends T> type) {
        if (e == null) throw new JsonSyntaxException("Missing " + name);
        return context.deserialize(e, type);
    }
    public static <T> T func_188174_a(JsonObject json, String name, JsonDeserializationContext context, Class<? extends T> type) {
        // A missing field here reads "Missing name, expected to find name", while the host says
        // only "Missing name".
        return func_188179_a(field(json, name, name), name, context, type);
    }
    public static <T> T deserializeClass(JsonObject json, String name, JsonDeserializationContext context, Class<? extends T> type) {
        return func_188174_a(json, name, context, type);
    }
    public static <T> T func_188177_a(JsonObject json, String name, T fallback, JsonDeserializationContext context, Class<? extends T> type) {
        return json.has(name) ? func_188179_a(json.get(name), name, context, type) : fallback;
    }
    public static <T> T deserializeClass(JsonObject json, String name, T fallback, JsonDeserializationContext context, Class<? extends T> type) {
        return func_188177_a(json, name, fallback, context, type);
    }
}
