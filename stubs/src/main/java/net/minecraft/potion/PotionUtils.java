// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.PotionUtils.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

/** A stack's potion: its type under "Potion" and extra effects under "CustomPotionEffects". */
public class PotionUtils {
    public static List<PotionEffect> func_185189_a(ItemStack stack) { return getEffectsFromTag(stack.getTagCompound()); }
    public static List<PotionEffect> getEffectsFromStack(ItemStack stack) { return func_185189_a(stack); }

    public static List<PotionEffect> getEffectsFromTag(NBTTagCompound tag) {
        List<PotionEffect> effects = new ArrayList<>(getPotionTypeFromNBT(tag).getEffects());
        addCustomPotionEffectToList(tag, effects);
        return effects;
    }

    public static List<PotionEffect> getFullEffectsFromItem(ItemStack stack) { return getEffectsFromStack(stack); }

    public static void addCustomPotionEffectToList(NBTTagCompound tag, List<PotionEffect> effects) {
        if (tag != null && tag.hasKey("CustomPotionEffects", 9)) {
            NBTTagList list = tag.getTagList("CustomPotionEffects", 10);
            for (int i = 0; i < list.tagCount(); ++i) {
                PotionEffect effect = PotionEffect.readCustomPotionEffectFromNBT(list.getCompoundTagAt(i));
                if (effect != null) effects.add(effect);
            }
        }
    }

    public static PotionType func_185191_c(ItemStack stack) { return getPotionTypeFromNBT(stack.getTagCompound()); }
    public static PotionType getPotionFromItem(ItemStack stack) { return func_185191_c(stack); }

    public static PotionType getPotionTypeFromNBT(NBTTagCompound tag) {
        return tag == null ? PotionTypes.EMPTY : PotionType.getPotionTypeForName(tag.getString("Potion"));
    }

    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        ResourceLocation key = PotionType.REGISTRY.getNameForObject(type);
        // An unregistered type is treated like EMPTY here and removes the key, where Minecraft
        // would throw a NullPointerException on key.toString(); unlike Minecraft, the tag compound
        // also stays on the stack after its last key is removed.
        if (type == PotionTypes.EMPTY || key == null) {
            if (stack.hasTagCompound()) stack.getTagCompound().removeTag("Potion");
        } else {
            if (!stack.hasTagCompound()) stack.setTagCompound(new NBTTagCompound());
            stack.getTagCompound().setString("Potion", key.toString());
        }
        return stack;
    }

    public static ItemStack addPotionToItemStack(ItemStack stack, PotionType type) { return func_185188_a(stack, type); }

    public static ItemStack func_185184_a(ItemStack stack, Collection<PotionEffect> effects) {
        if (effects.isEmpty()) return stack;
        if (!stack.hasTagCompound()) stack.setTagCompound(new NBTTagCompound());
        NBTTagCompound tag = stack.getTagCompound();
        NBTTagList list = tag.getTagList("CustomPotionEffects", 10);
        for (PotionEffect effect : effects) list.appendTag(effect.writeCustomPotionEffectToNBT(new NBTTagCompound()));
        tag.setTag("CustomPotionEffects", list);
        return stack;
    }

    public static ItemStack appendEffects(ItemStack stack, Collection<PotionEffect> effects) { return func_185184_a(stack, effects); }
}
