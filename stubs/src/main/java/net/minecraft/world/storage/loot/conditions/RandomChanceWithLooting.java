// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.conditions.RandomChanceWithLooting.
package net.minecraft.world.storage.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import java.util.Random;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

/** Passes with the chance, raised by lootingMultiplier for each level of looting. */
public class RandomChanceWithLooting implements LootCondition {
    private final float chance;
    private final float lootingMultiplier;

    public RandomChanceWithLooting(float chance, float lootingMultiplier) {
        this.chance = chance;
        this.lootingMultiplier = lootingMultiplier;
    }

    @Override
    public boolean func_186618_a(Random rand, LootContext context) {
        return rand.nextFloat() < chance + context.getLootingModifier() * lootingMultiplier;
    }

    public static class Serializer extends LootCondition.Serializer<RandomChanceWithLooting> {
        protected Serializer() { super(new ResourceLocation("random_chance_with_looting"), RandomChanceWithLooting.class); }

        @Override public void func_186605_a(JsonObject json, RandomChanceWithLooting value, JsonSerializationContext context) {
            json.addProperty("chance", value.chance);
            json.addProperty("looting_multiplier", value.lootingMultiplier);
        }

        @Override public RandomChanceWithLooting func_186603_b(JsonObject json, JsonDeserializationContext context) {
            return new RandomChanceWithLooting(JsonUtils.getFloat(json, "chance"), JsonUtils.getFloat(json, "looting_multiplier"));
        }
    }
}
