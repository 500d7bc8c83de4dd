// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.LootingEnchantBonus.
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

/** Adds a roll of count for each level of looting, up to limit (0: no limit). */
public class LootingEnchantBonus extends LootFunction {
    private final RandomValueRange count;
    private final int limit;

    public LootingEnchantBonus(LootCondition[] conditions, RandomValueRange count, int limit) {
        super(conditions);
        this.count = count;
        this.limit = limit;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        // This stub adds the bonus whoever the killer is. The game applies it only when the
        // context's killer is a living entity, and otherwise returns the stack unchanged.
        int looting = context.getLootingModifier();
        if (looting == 0) return stack;
        stack.grow(Math.round(looting * count.generateFloat(rand)));
        if (limit > 0 && stack.getCount() > limit) stack.setCount(limit);
        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<LootingEnchantBonus> {
        protected Serializer() { super(new ResourceLocation("looting_enchant"), LootingEnchantBonus.class); }

        @Override public void func_186532_a(JsonObject json, LootingEnchantBonus value, JsonSerializationContext context) {
            json.add("count", context.serialize(value.count));
            if (value.limit > 0) json.add("limit", context.serialize(value.limit));
        }

        @Override public LootingEnchantBonus func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions) {
            return new LootingEnchantBonus(conditions, JsonUtils.deserializeClass(json, "count", context, RandomValueRange.class), JsonUtils.getInt(json, "limit", 0));
        }
    }
}
