// Stand-in for the host's API (written from the project's callers): net.minecraft.enchantment.EnchantmentData.
package net.minecraft.enchantment;

public class EnchantmentData extends net.minecraft.util.WeightedRandom.Item {
    public final Enchantment enchantment;
    public final int enchantmentLevel;

    public EnchantmentData(Enchantment enchantmentObj, int enchLevel) {
        super(enchantmentObj.getRarity().getWeight());
        this.enchantment = enchantmentObj;
        this.enchantmentLevel = enchLevel;
    }
}
