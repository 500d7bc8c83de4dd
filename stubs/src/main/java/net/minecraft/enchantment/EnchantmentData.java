// Stand-in for the host's API (written from the project's callers): net.minecraft.enchantment.EnchantmentData.
package net.minecraft.enchantment;

public class EnchantmentData extends net.minecraft.util.WeightedRandom.Item {
}
