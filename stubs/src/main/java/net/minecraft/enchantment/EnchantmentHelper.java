// Stand-in for the host's API (written from the project's callers): net.minecraft.enchantment.EnchantmentHelper.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** The level of the enchantment on the stack, 0 when absent. */
    public static int getEnchantmentLevel(Enchantment enchID, ItemStack stack) {
        if (stack.isEmpty()) return 0;
        NBTTagList list = stack.getEnchantmentTagList();
        for (int i = 0; i < list.tagCount(); ++i) {
            NBTTagCompound entry = list.getCompoundTagAt(i);
            if (Enchantment.getEnchantmentByID(entry.getShort("id")) == enchID) return entry.getShort("lvl");
        }
        return 0;
    }

    public static int getLootingModifier(net.minecraft.entity.EntityLivingBase entity) {
        return getEnchantmentLevel(net.minecraft.init.Enchantments.LOOTING, entity.getHeldItemMainhand());
    }

    /** Enchantments of the stack, or the stored ones of an enchanted book. */
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        NBTTagList list = stack.getItem() == Items.ENCHANTED_BOOK ? ItemEnchantedBook.getEnchantments(stack) : stack.getEnchantmentTagList();
        for (int i = 0; i < list.tagCount(); ++i) {
            NBTTagCompound entry = list.getCompoundTagAt(i);
            Enchantment ench = Enchantment.getEnchantmentByID(entry.getShort("id"));
            if (ench != null) map.put(ench, (int) entry.getShort("lvl"));
        }
        return map;
    }
}
