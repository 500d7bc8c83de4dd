// Stand-in for the host's API (written from the project's callers): net.minecraft.util.FoodStats.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/** A player's hunger: food level, saturation and exhaustion. */
public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int foodTimer;

    public void func_75122_a(int foodLevelIn, float saturationModifier) {
        foodLevel = Math.min(foodLevelIn + foodLevel, 20);
        foodSaturationLevel = Math.min(foodSaturationLevel + foodLevelIn * saturationModifier * 2.0F, foodLevel);
    }

    public void addStats(int foodLevelIn, float saturationModifier) { func_75122_a(foodLevelIn, saturationModifier); }

    /** Once a tick: exhaustion wears saturation then food away; a full bar heals, an empty one hurts. */
    public void onUpdate(EntityPlayer player) {
        // The host skips this food drop on peaceful difficulty; this stub lowers food whatever the
        // difficulty.
        if (foodExhaustionLevel > 4.0F) {
            foodExhaustionLevel -= 4.0F;
            if (foodSaturationLevel > 0.0F) foodSaturationLevel = Math.max(foodSaturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        // The host also checks the naturalRegeneration game rule and heals faster at full food
        // with saturation; this stub has only this 80-tick heal.
        if (foodLevel >= 18 && player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth()) {
            if (++foodTimer >= 80) {
                player.heal(1.0F);
                addExhaustion(6.0F);
                foodTimer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++foodTimer >= 80) {
                // The host also starves players below 10 health on normal and hard difficulty;
                // this stub never does.
                if (player.getHealth() > 10.0F) player.attackEntityFrom(DamageSource.STARVE, 1.0F);
                foodTimer = 0;
            }
        } else {
            foodTimer = 0;
        }
    }

    public void readNBT(NBTTagCompound tag) {
        if (tag.hasKey("foodLevel", 99)) {
            foodLevel = tag.getInteger("foodLevel");
            foodTimer = tag.getInteger("foodTickTimer");
            foodSaturationLevel = tag.getFloat("foodSaturationLevel");
            foodExhaustionLevel = tag.getFloat("foodExhaustionLevel");
        }
    }

    public void writeNBT(NBTTagCompound tag) {
        tag.setInteger("foodLevel", foodLevel);
        tag.setInteger("foodTickTimer", foodTimer);
        tag.setFloat("foodSaturationLevel", foodSaturationLevel);
        tag.setFloat("foodExhaustionLevel", foodExhaustionLevel);
    }

    public int func_75116_a() { return foodLevel; }
    public int getFoodLevel() { return func_75116_a(); }
    public void setFoodLevel(int level) { foodLevel = level; }
    public boolean needFood() { return foodLevel < 20; }
    public void addExhaustion(float exhaustion) { foodExhaustionLevel = Math.min(foodExhaustionLevel + exhaustion, 40.0F); }
    public float getSaturationLevel() { return foodSaturationLevel; }
    public void setFoodSaturationLevel(float level) { foodSaturationLevel = level; }
}
