// Stand-in for the host's API (written from the project's callers): net.minecraft.init.PotionTypes.
package net.minecraft.init;

import net.minecraft.potion.PotionType;

public class PotionTypes {
    public static final PotionType EMPTY = PotionType.getPotionTypeForName("empty");
    public static final PotionType WATER = PotionType.getPotionTypeForName("water");

    public static final PotionType field_185229_a = EMPTY;
    public static final PotionType field_185230_b = WATER;
}
