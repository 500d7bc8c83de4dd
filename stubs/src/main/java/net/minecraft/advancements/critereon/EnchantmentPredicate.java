// Stand-in for the host's API (written from the project's callers): net.minecraft.advancements.critereon.EnchantmentPredicate.
package net.minecraft.advancements.critereon;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;

/** An enchantment (or any) at a level in range. */
public class EnchantmentPredicate {
    private final Enchantment enchantment;
    private final MinMaxBounds levels;

    public EnchantmentPredicate(Enchantment enchantment, MinMaxBounds levels) {
        this.enchantment = enchantment;
        this.levels = levels;
    }

    public boolean test(Map<Enchantment, Integer> enchantments) {
        if (enchantment != null) {
            Integer level = enchantments.get(enchantment);
            return level != null && levels.test(level);
        }
        for (Integer level : enchantments.values()) {
            if (levels.test(level)) return true;
        }
        return levels == MinMaxBounds.UNBOUNDED;
    }
}
