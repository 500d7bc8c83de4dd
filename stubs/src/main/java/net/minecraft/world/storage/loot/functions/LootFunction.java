// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.LootFunction.
package net.minecraft.world.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** Changes a rolled stack; applied only when all its conditions pass. */
public abstract class LootFunction {
    private final LootCondition[] conditions;

    protected LootFunction(LootCondition[] conditions) { this.conditions = conditions; }

    public abstract ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context);

    public ItemStack apply(ItemStack stack, Random rand, LootContext context) { return func_186553_a(stack, rand, context); }
    public LootCondition[] getConditions() { return conditions; }

    /** Reads and writes one kind of function; its JSON is named by "function". */
    public abstract static class Serializer<T extends LootFunction> {
        private final ResourceLocation lootTableLocation;
        private final Class<T> functionClass;

        protected Serializer(ResourceLocation location, Class<T> clazz) {
            this.lootTableLocation = location;
            this.functionClass = clazz;
        }

        public ResourceLocation getFunctionName() { return lootTableLocation; }
        public Class<T> getFunctionClass() { return functionClass; }

        public abstract void func_186532_a(JsonObject json, T value, JsonSerializationContext context);
        public abstract T func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions);

        public void serialize(JsonObject json, T value, JsonSerializationContext context) { func_186532_a(json, value, context); }
        public T deserialize(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions) { return func_186530_b(json, context, conditions); }
    }
}
