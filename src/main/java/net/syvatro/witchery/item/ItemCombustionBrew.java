/*
 * Fuel brew whose burn time and tooltip both depend on an integer "Level" tag on the stack. A
 * stack without a tag counts as level 0. Level indexes BURN_TIMES directly, and the tooltip adds a
 * level word only above 0.
 */
package net.syvatro.witchery.item;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.util.WitcheryUtils;

public class ItemCombustionBrew extends Item {
    public static final int[] COLORS = {0xFFA65E, 0xFF8E38, 0xFF710C, 0xE05900};
    /**
     * Each entry is 20 times a base count: level 0 gives 2400, level 1 5000, level 2 10000 and
     * level 3 50000.
     */
    private static final int[] BURN_TIMES = {20 * 120, 20 * 250, 20 * 500, 20 * 2500};

    public ItemCombustionBrew() {
        this.func_77625_d(64);

        func_77637_a(WitcheryGeneralItems.TAB);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag expanded) {
        int level = getLevel(stack);
        // Shows enchantment.level.(Level+1), so Level 1 reads as the key for 2, while Level 0
        // shows only the tip text.
        list.add(I18n.func_135052_a(this.func_77658_a() + ".tip") + (level == 0 ? "" : " " + I18n.func_135052_a("enchantment.level." + (level + 1))));
    }

    public static int getLevel(ItemStack stack) {
        // The tag is read only when func_77942_o is true, so an untagged stack never creates one
        // here.
        return stack.func_77942_o() ? WitcheryUtils.getOrCreateTag(stack).func_74762_e("Level") : 0;
    }

    @Override
    public int getItemBurnTime(ItemStack fuel) {
        // Example: a stack with Level 2 returns BURN_TIMES[2], which is 10000.
        return BURN_TIMES[getLevel(fuel)];
    }
}
