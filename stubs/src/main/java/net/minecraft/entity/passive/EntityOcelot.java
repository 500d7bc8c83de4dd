// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityOcelot.
package net.minecraft.entity.passive;

import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIOcelotSit;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/** An ocelot, tamed with fish; tame ones get a cat skin. */
public class EntityOcelot extends net.minecraft.entity.passive.EntityTameable {
    private static final DataParameter<Integer> OCELOT_VARIANT = EntityDataManager.createKey(EntityOcelot.class, DataSerializers.VARINT);

    public EntityOcelot(World worldIn) {
        super(worldIn);
        setSize(0.6F, 0.7F);
    }

    /** Swims, sits when told, follows a fish, sits on chests and beds, leaps, mates, wanders and watches players. */
    @Override
    protected void func_184651_r() {
        // Unlike the game, this adds no follow-owner task, no ocelot attack and no target task for
        // hunting chickens.
        aiSit = new EntityAISit(this);
        tasks.addTask(1, new EntityAISwimming(this));
        tasks.addTask(2, aiSit);
        tasks.addTask(3, new EntityAITempt(this, 0.6D, Items.FISH, true));
        tasks.addTask(6, new EntityAIOcelotSit(this, 0.8D));
        tasks.addTask(7, new EntityAILeapAtTarget(this, 0.3F));
        tasks.addTask(9, new EntityAIMate(this, 0.8D));
        tasks.addTask(10, new EntityAIWanderAvoidWater(this, 0.8D));
        tasks.addTask(11, new EntityAIWatchClosest(this, EntityPlayer.class, 10.0F));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(OCELOT_VARIANT, 0);
    }

    public int func_70913_u() { return dataManager.get(OCELOT_VARIANT); }
    public int getTameSkin() { return func_70913_u(); }
    public void func_70912_b(int skin) { dataManager.set(OCELOT_VARIANT, skin); }
    public void setTameSkin(int skin) { func_70912_b(skin); }

    /**
     * Nothing here handles taming. The game's ocelot overrides interaction so that a wild one fed
     * fish tries to become tame.
     */
    public boolean func_70877_b(ItemStack stack) { return stack.getItem() == Items.FISH; }
    @Override
    public boolean isBreedingItem(ItemStack stack) { return func_70877_b(stack); }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("CatType", getTameSkin());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        setTameSkin(compound.getInteger("CatType"));
    }
}
