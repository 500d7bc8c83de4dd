// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemBucketMilk.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A bucket of milk: drunk, it cures the drinker's effects that milk cures and leaves a bucket. */
public class ItemBucketMilk extends Item {
    public ItemBucketMilk() { setMaxStackSize(1); }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        if (!worldIn.isRemote) entityLiving.curePotionEffects(stack);
        boolean creative = entityLiving instanceof EntityPlayer && ((EntityPlayer) entityLiving).capabilities.isCreativeMode;
        if (creative) return stack;
        stack.shrink(1);
        return stack.isEmpty() ? new ItemStack(Items.BUCKET) : stack;
    }

    @Override public int func_77626_a(ItemStack stack) { return 32; }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.DRINK; }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        playerIn.setActiveHand(handIn);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.getHeldItem(handIn));
    }
}
