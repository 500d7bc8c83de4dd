/*
 * Builds a drinkable brew item whose name, tooltip and a tick value all come from brew actions
 * stored as a compound list under "Items" in the stack's NBT. Each read rebuilds a BrewActionList
 * from that list, so nothing is cached between calls. A drink speed starts at 32, and each action
 * adds its modifier, with a floor of 2; the tooltip and func_77626_a compute it the same way, so
 * they must change together. Finishing the drink applies the actions to a player, then takes one
 * item and hands back an Items.field_151069_bo stack.
 */
package net.syvatro.witchery.item;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.brewing.BrewNameBuilder;
import net.syvatro.witchery.brewing.BrewNamePart;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.action.BrewAction;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects;

public class ItemBrewBottle extends Item {
    public ItemBrewBottle() {
        this.func_77625_d(8);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null) {
            // The 10 is the NBT compound tag type, so only compound entries are read; a stack with
            // no tag falls back to the inherited name.
            return WitcheryBrewEffects.getBrewName(new BrewActionList(tag.func_150295_c("Items", 10)));
        }
        return super.func_77653_i(stack);
    }

    @SideOnly(Side.CLIENT)
    @SuppressWarnings("deprecation")
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag expanded) {
        NBTTagCompound nbtRoot = stack.func_77978_p();

        if (nbtRoot != null) {
            BrewNameBuilder nameBuilder = new BrewNameBuilder(false);
            BrewActionList actionList = new BrewActionList(nbtRoot.func_150295_c("Items", 10));
            // The baseline of 32 gets no quaffing line; each action's modifier shifts it up or
            // down.
            int drinkSpeed = 32;
            for (BrewAction action : actionList.actions) {
                drinkSpeed += action.getDrinkSpeedModifiers();
                BrewNamePart name = action.getNamePart();
                if (name != null) {
                    name.applyTo(nameBuilder);
                }
            }

            // A floor of 2 keeps large negative sums in range, so 32 plus -40 gives 2, which lands
            // in the very fast bucket.
            drinkSpeed = Math.max(drinkSpeed, 2);

            String tooltip = nameBuilder.toString();

            // The buckets are above 48 for very slow, 33 to 48 for slow, below 16 for very fast,
            // and 16 to 31 for fast; a sum of 40, for example, reads as slow.
            if (drinkSpeed != 32) {
                if (drinkSpeed > 48) {
                    tooltip += I18n.func_135052_a("brew.witchery.quaffing", I18n.func_135052_a("brew.witchery.quaffing.very_slow"));
                } else if (drinkSpeed > 32) {
                    tooltip += I18n.func_135052_a("brew.witchery.quaffing", I18n.func_135052_a("brew.witchery.quaffing.slow"));
                } else if (drinkSpeed < 16) {
                    tooltip += I18n.func_135052_a("brew.witchery.quaffing", I18n.func_135052_a("brew.witchery.quaffing.very_fast"));
                } else {
                    tooltip += I18n.func_135052_a("brew.witchery.quaffing", I18n.func_135052_a("brew.witchery.quaffing.fast"));
                }
            }

            // Name parts may carry line breaks, and empty pieces are dropped so blank tooltip
            // lines never appear.
            for (String s : tooltip.split("\n")) {
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.COMMON;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // This is the same sum and floor as in the tooltip; the func_77942_o check guards the tag
        // read, and without it the value stays 32.
        int drinkSpeed = 32;
        if (stack.func_77942_o()) {
            for (BrewAction action : new BrewActionList(stack.func_77978_p().func_150295_c("Items", 10)).actions) {
                drinkSpeed += action.getDrinkSpeedModifiers();
            }
        }

        return Math.max(drinkSpeed, 2);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // The result is always SUCCESS, paired with whatever stack the player holds in that hand
        // after the call.
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            if (!world.field_72995_K && stack.func_77942_o()) {
                // The effects are applied only while world.field_72995_K is false, and before the
                // bottle is used up, while the stack still holds the brew.
                ModifiersEffect modifiers = new ModifiersEffect(1, 1, false, null, false, 0, player);
                new BrewActionList(stack.func_77978_p().func_150295_c("Items", 10)).applyToEntity(world, player, modifiers);
            }

            // Unless field_75098_d is set, one item is removed; if that empties the stack, a
            // bottle replaces it in the hand, otherwise a bottle goes to the inventory, so a stack
            // of 3 leaves 2 plus one bottle.
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
                if (stack.func_190926_b()) {
                    return new ItemStack(Items.field_151069_bo);
                }

                player.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
            }
        }

        // Non-player entities get the stack back unchanged, with no effects applied and nothing
        // removed.
        return stack;
    }
}
