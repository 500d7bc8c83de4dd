// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityAnimal.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** An animal: fed its breeding item by a player, it falls in love for 600 ticks (EntityAIMate breeds it). */
public abstract class EntityAnimal extends net.minecraft.entity.EntityAgeable implements net.minecraft.entity.passive.IAnimals {
    protected int inLove;
    private java.util.UUID playerInLove;

    public EntityAnimal(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void updateAITasks() {
        if (getGrowingAge() != 0) inLove = 0;
        super.updateAITasks();
    }

    /**
     * No heart particles every tenth tick of love, unlike the game's animal.
     */
    @Override
    protected void func_70636_d() {
        super.func_70636_d();
        if (getGrowingAge() != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (isEntityInvulnerable(source)) return false;
        inLove = 0;
        return super.func_70097_a(source, amount);
    }

    public boolean isBreedingItem(ItemStack stack) { return stack.getItem() == Items.WHEAT; }

    /**
     * Unlike the game, a breeding item held out to a baby does not speed up its growth here.
     */
    @Override
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.getHeldItem(hand);
        if (!stack.isEmpty() && isBreedingItem(stack) && getGrowingAge() == 0 && inLove <= 0) {
            if (!player.isCreative()) stack.shrink(1);
            setInLove(player);
            return true;
        }
        return super.func_184645_a(player, hand);
    }

    public void func_146082_f(EntityPlayer player) {
        inLove = 600;
        if (player != null) playerInLove = player.getUniqueID();
        if (world != null) world.setEntityState(this, (byte) 18);
    }
    public void setInLove(EntityPlayer player) { func_146082_f(player); }

    public boolean isInLove() { return inLove > 0; }
    public void resetInLove() { inLove = 0; }

    public boolean canMateWith(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    @Override
    protected boolean func_70692_ba() { return false; }

    @Override
    public int func_70627_aG() { return 120; }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("InLove", inLove);
        if (playerInLove != null) compound.setUniqueId("LoveCause", playerInLove);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        inLove = compound.getInteger("InLove");
        playerInLove = compound.hasUniqueId("LoveCause") ? compound.getUniqueId("LoveCause") : null;
    }
}
