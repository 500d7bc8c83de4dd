// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemPotion.
package net.minecraft.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A drinkable potion: its effects go to the drinker and a glass bottle is left. */
public class ItemPotion extends Item {
    public ItemPotion() { setMaxStackSize(1); }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        EntityPlayer player = entityLiving instanceof EntityPlayer ? (EntityPlayer) entityLiving : null;
        boolean creative = player != null && player.capabilities.isCreativeMode;
        if (!creative) stack.shrink(1);
        if (player instanceof EntityPlayerMP) CriteriaTriggers.CONSUME_ITEM.trigger((EntityPlayerMP) player, stack);
        if (!worldIn.isRemote) {
            // Every effect, instant ones such as healing included, is added as a lasting effect;
            // Minecraft applies instant potions at once through affectEntity.
            for (PotionEffect effect : PotionUtils.getEffectsFromStack(stack)) entityLiving.addPotionEffect(new PotionEffect(effect));
        }
        if (!creative) {
            if (stack.isEmpty()) return new ItemStack(Items.GLASS_BOTTLE);
            if (player != null) player.inventory.addItemStackToInventory(new ItemStack(Items.GLASS_BOTTLE));
        }
        return stack;
    }

    @Override public int func_77626_a(ItemStack stack) { return 32; }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.DRINK; }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        playerIn.setActiveHand(handIn);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.getHeldItem(handIn));
    }

    @Override public boolean func_77636_d(ItemStack stack) { return super.func_77636_d(stack) || !PotionUtils.getEffectsFromStack(stack).isEmpty(); }
}
