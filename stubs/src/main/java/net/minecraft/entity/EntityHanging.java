// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityHanging.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Something hung on a block face (paintings, item frames). */
public abstract class EntityHanging extends net.minecraft.entity.Entity {
    protected BlockPos hangingPosition;
    public EnumFacing facingDirection;

    public EntityHanging(World worldIn) {
        super(worldIn);
        setSize(0.5F, 0.5F);
    }

    public EntityHanging(World worldIn, BlockPos hangingPositionIn) {
        this(worldIn);
        this.hangingPosition = hangingPositionIn;
    }

    protected void updateFacingWithBoundingBox(EnumFacing facing) {
        // The game also requires a horizontal facing, sets the previous yaw and sizes the bounding
        // box to the hanging's width and height; this stub only sets the yaw and position.
        this.facingDirection = facing;
        this.field_70177_z = facing.getHorizontalIndex() * 90;
        setPosition(hangingPosition.getX() + 0.5D - facing.getXOffset() * 0.46875D, hangingPosition.getY() + 0.5D, hangingPosition.getZ() + 0.5D - facing.getZOffset() * 0.46875D);
    }

    public BlockPos getHangingPosition() { return hangingPosition; }

    @Override
    public boolean canBeCollidedWith() { return true; }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.setByte("Facing", (byte) facingDirection.getHorizontalIndex());
        compound.setInteger("TileX", hangingPosition.getX());
        compound.setInteger("TileY", hangingPosition.getY());
        compound.setInteger("TileZ", hangingPosition.getZ());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        hangingPosition = new BlockPos(compound.getInteger("TileX"), compound.getInteger("TileY"), compound.getInteger("TileZ"));
        updateFacingWithBoundingBox(EnumFacing.getHorizontal(compound.getByte("Facing")));
    }
}
