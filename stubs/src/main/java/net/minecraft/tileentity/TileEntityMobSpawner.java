// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityMobSpawner.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityMobSpawner extends TileEntity implements net.minecraft.util.ITickable {
    /**
     * The game's spawner logic here also overrides broadcastEvent to queue a block event in the
     * world; this stub's does not.
     */
    private final MobSpawnerBaseLogic spawnerLogic = new MobSpawnerBaseLogic() {
        @Override public World getSpawnerWorld() { return getWorld(); }
        @Override public BlockPos getSpawnerPosition() { return getPos(); }
    };

    public MobSpawnerBaseLogic func_145881_a() { return spawnerLogic; }
    public MobSpawnerBaseLogic getSpawnerBaseLogic() { return func_145881_a(); }

    @Override
    public void func_73660_a() { spawnerLogic.updateSpawner(); }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        spawnerLogic.readFromNBT(compound);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        spawnerLogic.writeToNBT(compound);
        return compound;
    }
}
