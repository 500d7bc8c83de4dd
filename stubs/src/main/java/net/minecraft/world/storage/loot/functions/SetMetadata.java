// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.functions.SetMetadata.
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

/** Sets the stack's metadata (left alone on items that take damage instead). */
public class SetMetadata extends LootFunction {
    private final RandomValueRange metaRange;

    public SetMetadata(LootCondition[] conditions, RandomValueRange metaRange) {
        super(conditions);
        this.metaRange = metaRange;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        // A damageable stack is left unchanged without a word in this stub, while Minecraft's
        // SetMetadata also logs a warning that it couldn't set the data of the loot item.
        if (!stack.isItemStackDamageable()) stack.setItemDamage(metaRange.generateInt(rand));
        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<SetMetadata> {
        protected Serializer() { super(new ResourceLocation("set_data"), SetMetadata.class); }

        @Override public void func_186532_a(JsonObject json, SetMetadata value, JsonSerializationContext context) { json.add("data", context.serialize(value.metaRange)); }
        @Override public SetMetadata func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions) {
            return new SetMetadata(conditions, JsonUtils.deserializeClass(json, "data", context, RandomValueRange.class));
        }
    }
}
