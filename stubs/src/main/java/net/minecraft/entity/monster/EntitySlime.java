// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.monster.EntitySlime.
package net.minecraft.entity.monster;

import net.minecraft.world.World;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;

/** A slime: its size sets its box and health. */
public class EntitySlime extends net.minecraft.entity.EntityLiving implements net.minecraft.entity.monster.IMob {
    private static final DataParameter<Integer> SLIME_SIZE = EntityDataManager.createKey(EntitySlime.class, DataSerializers.VARINT);

    public EntitySlime(World worldIn) {
        super(worldIn);
        // Picks size 1, 2 or 4 at construction; the game picks it on initial spawn, where
        // difficulty can raise it.
        setSlimeSize(1 << rand.nextInt(3), true);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(SLIME_SIZE, 1);
    }

    /**
     * Unlike the game, this sets neither movement speed nor experience from the size.
     */
    public void setSlimeSize(int size, boolean resetHealth) {
        dataManager.set(SLIME_SIZE, size);
        setSize(0.51000005F * size, 0.51000005F * size);
        getEntityAttribute(net.minecraft.entity.SharedMonsterAttributes.MAX_HEALTH).setBaseValue(size * size);
        if (resetHealth) setHealth(getMaxHealth());
    }

    public int getSlimeSize() { return dataManager.get(SLIME_SIZE); }
    public boolean isSmallSlime() { return getSlimeSize() <= 1; }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setInteger("Size", getSlimeSize() - 1);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        setSlimeSize(Math.max(compound.getInteger("Size"), 0) + 1, false);
    }
}
