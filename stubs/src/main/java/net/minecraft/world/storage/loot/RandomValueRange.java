// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.RandomValueRange.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.Random;
import net.minecraft.util.JsonUtils;

/** A range to roll a number in; in JSON a plain number or {"min": .., "max": ..}. */
public class RandomValueRange {
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max) { this.min = min; this.max = max; }
    public RandomValueRange(float value) { this(value, value); }

    public float getMin() { return min; }
    public float getMax() { return max; }

    public int generateInt(Random rand) {
        int lo = (int) Math.floor(min), hi = (int) Math.floor(max);
        return lo >= hi ? lo : lo + rand.nextInt(hi - lo + 1);
    }

    public float generateFloat(Random rand) { return min >= max ? min : rand.nextFloat() * (max - min) + min; }
    public boolean isInRange(int value) { return value <= max && value >= min; }

    public static class Serializer implements JsonDeserializer<RandomValueRange>, JsonSerializer<RandomValueRange> {
        @Override
        public RandomValueRange deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            if (JsonUtils.isNumber(json)) return new RandomValueRange(JsonUtils.getFloat(json, "value"));
            JsonObject object = JsonUtils.getJsonObject(json, "value");
            return new RandomValueRange(JsonUtils.getFloat(object, "min"), JsonUtils.getFloat(object, "max"));
        }

        @Override
        public JsonElement serialize(RandomValueRange range, Type type, JsonSerializationContext context) {
            if (range.min == range.max) return new JsonPrimitive(range.min);
            JsonObject object = new JsonObject();
            object.addProperty("min", range.min);
            object.addProperty("max", range.max);
            return object;
        }
    }
}
