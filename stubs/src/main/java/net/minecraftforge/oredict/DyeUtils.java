// Stand-in for the host's API (written from the project's callers): net.minecraftforge.oredict.DyeUtils.
package net.minecraftforge.oredict;

import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;

/** A stack's dye colour, read from the "dyeWhite" ... "dyeBlack" ore names it carries. */
public class DyeUtils {
    private static final String[] dyeOredicts = {"dyeWhite", "dyeOrange", "dyeMagenta", "dyeLightBlue", "dyeYellow", "dyeLime",
            "dyePink", "dyeGray", "dyeLightGray", "dyeCyan", "dyePurple", "dyeBlue", "dyeBrown", "dyeGreen", "dyeRed", "dyeBlack"};

    static String oreName(int meta) { return dyeOredicts[meta]; }

    public static boolean isDye(ItemStack stack) { return metaFromStack(stack).isPresent(); }

    public static OptionalInt metaFromStack(ItemStack stack) {
        if (stack.isEmpty()) return OptionalInt.empty();
        for (int id : OreDictionary.getOreIDs(stack)) {
            String name = OreDictionary.getOreName(id);
            for (int meta = 0; meta < dyeOredicts.length; meta++) {
                if (dyeOredicts[meta].equals(name)) return OptionalInt.of(meta);
            }
        }
        return OptionalInt.empty();
    }

    public static OptionalInt dyeDamageFromStack(ItemStack stack) {
        OptionalInt meta = metaFromStack(stack);
        return meta.isPresent() ? OptionalInt.of(15 - meta.getAsInt()) : OptionalInt.empty();
    }

    public static Optional<EnumDyeColor> colorFromStack(ItemStack stack) {
        OptionalInt meta = metaFromStack(stack);
        return meta.isPresent() ? Optional.of(EnumDyeColor.byMetadata(meta.getAsInt())) : Optional.<EnumDyeColor>empty();
    }
}
