// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.LootCondition.
package net.minecraft.world.storage.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Random;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

public interface LootCondition {
    boolean func_186618_a(Random rand, LootContext context);

    default boolean testCondition(Random rand, LootContext context) { return func_186618_a(rand, context); }

    /** Reads and writes one kind of condition; its JSON is named by "condition". */
    public abstract class Serializer<T extends LootCondition> {
        private final ResourceLocation lootTableLocation;
        private final Class<T> conditionClass;

        protected Serializer(ResourceLocation location, Class<T> clazz) {
            this.lootTableLocation = location;
            this.conditionClass = clazz;
        }

        public ResourceLocation getLootTableLocation() { return lootTableLocation; }
        public Class<T> getConditionClass() { return conditionClass; }

        public abstract void func_186605_a(JsonObject json, T value, JsonSerializationContext context);
        public abstract T func_186603_b(JsonObject json, JsonDeserializationContext context);

        public void serialize(JsonObject json, T value, JsonSerializationContext context) { func_186605_a(json, value, context); }
        public T deserialize(JsonObject json, JsonDeserializationContext context) { return func_186603_b(json, context); }
    }
}
