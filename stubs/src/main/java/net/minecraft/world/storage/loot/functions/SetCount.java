// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.SetCount.
package net.minecraft.world.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class SetCount extends LootFunction {
    private final RandomValueRange countRange;

    public SetCount(LootCondition[] conditions, RandomValueRange countRange) {
        super(conditions);
        this.countRange = countRange;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        stack.setCount(countRange.generateInt(rand));
        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<SetCount> {
        protected Serializer() { super(new ResourceLocation("set_count"), SetCount.class); }

        @Override public void func_186532_a(JsonObject json, SetCount value, JsonSerializationContext context) { json.add("count", context.serialize(value.countRange)); }
        @Override public SetCount func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions) {
            return new SetCount(conditions, JsonUtils.deserializeClass(json, "count", context, RandomValueRange.class));
        }
    }
}
