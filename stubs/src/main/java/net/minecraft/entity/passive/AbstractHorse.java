// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.AbstractHorse.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class AbstractHorse extends net.minecraft.entity.passive.EntityAnimal {
    /**
     * A plain field here; the game keeps tameness as a synced status flag.
     */
    private boolean tame;

    public AbstractHorse(World worldIn) {
        super(worldIn);
        setSize(1.3964844F, 1.6F);
    }

    public boolean isTame() { return tame; }
    public void setHorseTamed(boolean tamed) { tame = tamed; }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setBoolean("Tame", tame);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        tame = compound.getBoolean("Tame");
    }
}
