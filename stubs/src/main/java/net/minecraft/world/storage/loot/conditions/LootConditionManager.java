// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.LootConditionManager.
package net.minecraft.world.storage.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

/** The kinds of loot condition, by name and by class. */
public class LootConditionManager {
    private static final Map<ResourceLocation, LootCondition.Serializer<?>> BY_NAME = new HashMap<ResourceLocation, LootCondition.Serializer<?>>();
    private static final Map<Class<?>, LootCondition.Serializer<?>> BY_CLASS = new HashMap<Class<?>, LootCondition.Serializer<?>>();

    static {
        // Only two kinds are registered here; Minecraft also registers entity_properties,
        // killed_by_player and entity_scores, so JSON using those fails here as an unknown
        // condition.
        registerCondition(new RandomChance.Serializer());
        registerCondition(new RandomChanceWithLooting.Serializer());
    }

    public static <T extends LootCondition> void registerCondition(LootCondition.Serializer<? extends T> serializer) {
        ResourceLocation name = serializer.getLootTableLocation();
        Class<?> clazz = serializer.getConditionClass();
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("Can't re-register item condition name " + name);
        if (BY_CLASS.containsKey(clazz)) throw new IllegalArgumentException("Can't re-register item condition class " + clazz.getName());
        BY_NAME.put(name, serializer);
        BY_CLASS.put(clazz, serializer);
    }

    public static LootCondition.Serializer<?> getSerializerForName(ResourceLocation name) {
        LootCondition.Serializer<?> serializer = BY_NAME.get(name);
        if (serializer == null) throw new IllegalArgumentException("Unknown loot item condition '" + name + "'");
        return serializer;
    }

    @SuppressWarnings("unchecked")
    public static <T extends LootCondition> LootCondition.Serializer<T> getSerializerFor(T condition) {
        LootCondition.Serializer<T> serializer = (LootCondition.Serializer<T>) BY_CLASS.get(condition.getClass());
        if (serializer == null) throw new IllegalArgumentException("Unknown loot item condition " + condition);
        return serializer;
    }

    /** True when every condition passes (or there are none). */
    public static boolean testAllConditions(Iterable<LootCondition> conditions, Random rand, LootContext context) {
        if (conditions != null) for (LootCondition condition : conditions) if (!condition.testCondition(rand, context)) return false;
        return true;
    }

    public static boolean testAllConditions(LootCondition[] conditions, Random rand, LootContext context) {
        if (conditions != null) for (LootCondition condition : conditions) if (!condition.testCondition(rand, context)) return false;
        return true;
    }

    public static class Serializer implements JsonDeserializer<LootCondition>, JsonSerializer<LootCondition> {
        @Override
        public LootCondition deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = JsonUtils.getJsonObject(json, "condition");
            ResourceLocation name = new ResourceLocation(JsonUtils.getString(object, "condition"));
            try {
                // An IllegalArgumentException from the condition's own deserialize is also turned
                // into "Unknown condition" here; Minecraft catches it only around the name lookup.
                return getSerializerForName(name).deserialize(object, context);
            } catch (IllegalArgumentException e) {
                throw new JsonSyntaxException("Unknown condition '" + name + "'");
            }
        }

        @Override
        public JsonElement serialize(LootCondition condition, Type type, JsonSerializationContext context) {
            LootCondition.Serializer<LootCondition> serializer = getSerializerFor(condition);
            JsonObject object = new JsonObject();
            serializer.serialize(object, condition, context);
            object.addProperty("condition", serializer.getLootTableLocation().toString());
            return object;
        }
    }
}
