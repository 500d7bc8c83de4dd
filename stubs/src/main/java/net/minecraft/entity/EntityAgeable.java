// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityAgeable.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A mob that grows up: a negative age is a child, which counts up to 0. */
public abstract class EntityAgeable extends net.minecraft.entity.EntityCreature {
    private static final DataParameter<Boolean> BABY = EntityDataManager.createKey(EntityAgeable.class, DataSerializers.BOOLEAN);
    protected int growingAge;
    private float ageWidth = -1.0F;
    private float ageHeight;

    public EntityAgeable(World worldIn) {
        super(worldIn);
    }

    /**
     * Null in this stub; abstract in Minecraft, where each ageable mob makes its own child.
     */
    public EntityAgeable func_90011_a(EntityAgeable ageable) { return null; }
    public EntityAgeable createChild(EntityAgeable ageable) { return func_90011_a(ageable); }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(BABY, false);
    }

    public int func_70874_b() { return growingAge; }
    public int getGrowingAge() { return func_70874_b(); }

    /**
     * Unlike Minecraft, this does not rescale the mob's size for child or adult.
     */
    public void func_70873_a(int age) {
        growingAge = age;
        dataManager.set(BABY, age < 0);
    }
    public void setGrowingAge(int age) { func_70873_a(age); }

    @Override
    public boolean func_70631_g_() { return getGrowingAge() < 0; }

    /**
     * Always false here; Minecraft spawns a child when a matching spawn egg is used.
     */
    @Override
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }

    @Override
    protected void func_70636_d() {
        super.func_70636_d();
        if (world != null && !world.isRemote && isEntityAlive()) {
            if (growingAge < 0) setGrowingAge(growingAge + 1);
            else if (growingAge > 0) setGrowingAge(growingAge - 1);
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Age", getGrowingAge());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        setGrowingAge(compound.getInteger("Age"));
    }

    /** The size first set is the mob's own; setScale scales it. */
    @Override
    protected void setSize(float w, float h) {
        boolean known = ageWidth > 0.0F;
        ageWidth = w;
        ageHeight = h;
        if (!known) func_98055_j(1.0F);
    }

    protected final void func_98055_j(float scale) { super.setSize(ageWidth * scale, ageHeight * scale); }
}
