// Stand-in for the host's API (written from the project's callers): net.minecraft.enchantment.EnchantmentHelper.
package net.minecraft.enchantment;

public class EnchantmentHelper {
}
