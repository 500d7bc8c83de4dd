// Stand-in for the host's API (written from the project's callers): net.minecraft.item.ItemFood.
package net.minecraft.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFood extends Item {
    public final int itemUseDuration = 32;
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private boolean alwaysEdible;
    private PotionEffect potionId;
    private float potionEffectProbability;

    /**
     * Sets no creative tab here; Minecraft's ItemFood puts itself on the food tab.
     */
    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = isWolfFood;
    }

    public ItemFood(int amount, boolean isWolfFood) { this(amount, 0.6F, isWolfFood); }

    /** Feeds a player, runs onFoodEaten and uses up one of the stack. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            // Plays no burp sound and records no use stat, both of which Minecraft's ItemFood does
            // after feeding a player.
            player.getFoodStats().addStats(getHealAmount(stack), getSaturationModifier(stack));
            onFoodEaten(stack, worldIn, player);
            if (player instanceof EntityPlayerMP) CriteriaTriggers.CONSUME_ITEM.trigger((EntityPlayerMP) player, stack);
        }
        stack.shrink(1);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World worldIn, EntityPlayer player) {
        if (!worldIn.isRemote && potionId != null && worldIn.rand.nextFloat() < potionEffectProbability) {
            player.addPotionEffect(new PotionEffect(potionId));
        }
    }
    protected void onFoodEaten(ItemStack stack, World worldIn, EntityPlayer player) { func_77849_c(stack, worldIn, player); }

    @Override public int func_77626_a(ItemStack stack) { return itemUseDuration; }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.EAT; }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.getHeldItem(handIn);
        if (!playerIn.canEat(alwaysEdible)) return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
        playerIn.setActiveHand(handIn);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }

    public int getHealAmount(ItemStack stack) { return healAmount; }
    public float getSaturationModifier(ItemStack stack) { return saturationModifier; }
    public boolean isWolfsFavoriteMeat() { return isWolfsFavoriteMeat; }

    public ItemFood setPotionEffect(PotionEffect effect, float probability) {
        potionId = effect;
        potionEffectProbability = probability;
        return this;
    }

    public ItemFood func_77848_i() { alwaysEdible = true; return this; }
    public ItemFood setAlwaysEdible() { return func_77848_i(); }
}
