// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.MinMaxBounds.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A number range; either end may be open. */
public class MinMaxBounds {
    public static final MinMaxBounds UNBOUNDED = new MinMaxBounds(null, null);
    public static final MinMaxBounds field_192516_a = UNBOUNDED;

    private final Float min;
    private final Float max;

    public MinMaxBounds(Float min, Float max) {
        this.min = min;
        this.max = max;
    }

    public boolean test(float value) { return (min == null || min <= value) && (max == null || max >= value); }
    public boolean testSquare(double value) {
        return (min == null || min * min <= value) && (max == null || max * max >= value);
    }

    /** A number for an exact value, or {"min": a, "max": b}. */
    public static MinMaxBounds deserialize(JsonElement element) {
        if (element == null || element.isJsonNull()) return UNBOUNDED;
        if (element.isJsonPrimitive()) {
            float f = element.getAsFloat();
            return new MinMaxBounds(f, f);
        }
        JsonObject json = element.getAsJsonObject();
        Float lo = json.has("min") ? json.get("min").getAsFloat() : null;
        Float hi = json.has("max") ? json.get("max").getAsFloat() : null;
        return new MinMaxBounds(lo, hi);
    }
}
