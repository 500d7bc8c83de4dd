// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.RandomChance.
package net.minecraft.world.storage.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Random;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

public class RandomChance implements LootCondition {
    private final float chance;

    public RandomChance(float chance) { this.chance = chance; }

    @Override public boolean func_186618_a(Random rand, LootContext context) { return rand.nextFloat() < chance; }

    public static class Serializer extends LootCondition.Serializer<RandomChance> {
        protected Serializer() { super(new ResourceLocation("random_chance"), RandomChance.class); }

        @Override public void func_186605_a(JsonObject json, RandomChance value, JsonSerializationContext context) { json.addProperty("chance", value.chance); }
        @Override public RandomChance func_186603_b(JsonObject json, JsonDeserializationContext context) { return new RandomChance(JsonUtils.getFloat(json, "chance")); }
    }
}
