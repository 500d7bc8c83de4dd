// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemEnchantedBook.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Keeps its enchantments under "StoredEnchantments". */
public class ItemEnchantedBook extends Item {
    @Override public boolean func_77636_d(ItemStack stack) { return true; }
    @Override public boolean isEnchantable(ItemStack stack) { return false; }
    @Override public EnumRarity func_77613_e(ItemStack stack) { return getEnchantments(stack).tagCount() > 0 ? EnumRarity.UNCOMMON : super.func_77613_e(stack); }

    public static NBTTagList getEnchantments(ItemStack stack) {
        NBTTagCompound tag = stack.getTagCompound();
        return tag != null ? tag.getTagList("StoredEnchantments", 10) : new NBTTagList();
    }

    /** Adds the enchantment, or raises its level when the book already holds it lower. */
    public static void func_92115_a(ItemStack stack, EnchantmentData data) {
        NBTTagList list = getEnchantments(stack);
        int id = Enchantment.getEnchantmentID(data.enchantment);
        for (int i = 0; i < list.tagCount(); ++i) {
            NBTTagCompound entry = list.getCompoundTagAt(i);
            if (entry.getShort("id") == id) {
                if (entry.getShort("lvl") < data.enchantmentLevel) entry.setShort("lvl", (short) data.enchantmentLevel);
                return;
            }
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.setShort("id", (short) id);
        entry.setShort("lvl", (short) data.enchantmentLevel);
        list.appendTag(entry);
        if (!stack.hasTagCompound()) stack.setTagCompound(new NBTTagCompound());
        stack.getTagCompound().setTag("StoredEnchantments", list);
    }
    public static void addEnchantment(ItemStack stack, EnchantmentData data) { func_92115_a(stack, data); }
}
