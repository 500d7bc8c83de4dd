package net.syvatro.witchery.block.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/**
 * A ticking tile entity that counts its ticks and calls initiate() on its first tick in a world.
 * Its data goes to clients in the update tag and packet.
 */
public abstract class WitcheryTileEntity extends TileEntity implements ITickable {
    protected long ticks;
    private boolean initiated;

    /**
     * Runs once, on the first tick, when the world and position are set.
     */
    protected void initiate() {
    }

    @Override
    public void func_73660_a() {
        if (!initiated) {
            initiated = true;
            initiate();
        }

        ticks++;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(func_174877_v(), 1, func_189517_E_());
    }
}
