// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.LootFunctionManager.
package net.minecraft.world.storage.loot.functions;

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
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** The kinds of loot function, by name and by class. */
public class LootFunctionManager {
    private static final Map<ResourceLocation, LootFunction.Serializer<?>> BY_NAME = new HashMap<ResourceLocation, LootFunction.Serializer<?>>();
    private static final Map<Class<?>, LootFunction.Serializer<?>> BY_CLASS = new HashMap<Class<?>, LootFunction.Serializer<?>>();

    static {
        // Only three kinds are registered here; Minecraft also registers others such as
        // enchant_randomly, set_nbt and furnace_smelt, so JSON using those fails here with
        // "Unknown function".
        registerFunction(new SetCount.Serializer());
        registerFunction(new SetMetadata.Serializer());
        registerFunction(new LootingEnchantBonus.Serializer());
    }

    public static <T extends LootFunction> void func_186582_a(LootFunction.Serializer<? extends T> serializer) {
        ResourceLocation name = serializer.getFunctionName();
        Class<?> clazz = serializer.getFunctionClass();
        if (BY_NAME.containsKey(name)) throw new IllegalArgumentException("Can't re-register item function name " + name);
        if (BY_CLASS.containsKey(clazz)) throw new IllegalArgumentException("Can't re-register item function class " + clazz.getName());
        BY_NAME.put(name, serializer);
        BY_CLASS.put(clazz, serializer);
    }
    public static <T extends LootFunction> void registerFunction(LootFunction.Serializer<? extends T> serializer) { func_186582_a(serializer); }

    public static LootFunction.Serializer<?> getSerializerForName(ResourceLocation name) {
        LootFunction.Serializer<?> serializer = BY_NAME.get(name);
        if (serializer == null) throw new IllegalArgumentException("Unknown loot item function '" + name + "'");
        return serializer;
    }

    @SuppressWarnings("unchecked")
    public static <T extends LootFunction> LootFunction.Serializer<T> getSerializerFor(T function) {
        LootFunction.Serializer<T> serializer = (LootFunction.Serializer<T>) BY_CLASS.get(function.getClass());
        if (serializer == null) throw new IllegalArgumentException("Unknown loot item function " + function);
        return serializer;
    }

    public static class Serializer implements JsonDeserializer<LootFunction>, JsonSerializer<LootFunction> {
        @Override
        public LootFunction deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = JsonUtils.getJsonObject(json, "function");
            ResourceLocation name = new ResourceLocation(JsonUtils.getString(object, "function"));
            LootFunction.Serializer<?> serializer;
            try {
                serializer = getSerializerForName(name);
            } catch (IllegalArgumentException e) {
                throw new JsonSyntaxException("Unknown function '" + name + "'");
            }
            LootCondition[] conditions = JsonUtils.deserializeClass(object, "conditions", new LootCondition[0], context, LootCondition[].class);
            return serializer.deserialize(object, context, conditions);
        }

        @Override
        public JsonElement serialize(LootFunction function, Type type, JsonSerializationContext context) {
            LootFunction.Serializer<LootFunction> serializer = getSerializerFor(function);
            JsonObject object = new JsonObject();
            serializer.serialize(object, function, context);
            object.addProperty("function", serializer.getFunctionName().toString());
            if (function.getConditions().length > 0) object.add("conditions", context.serialize(function.getConditions()));
            return object;
        }
    }
}
