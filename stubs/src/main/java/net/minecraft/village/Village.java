// Stand-in for the host's API (written from the project's callers): net.minecraft.village.Village.
package net.minecraft.village;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A village: a centre and a radius. */
public class Village {
    private World world;
    private BlockPos center = BlockPos.ORIGIN;
    private int radius;

    public Village() {}
    public Village(World world) { this.world = world; }
    public Village(World world, BlockPos center, int radius) { this.world = world; this.center = center; this.radius = radius; }

    public void setWorld(World world) { this.world = world; }
    public BlockPos getCenter() { return center; }
    public int getVillageRadius() { return radius; }
    public boolean isBlockPosWithinSqVillageRadius(BlockPos pos) { return center.distanceSq(pos) < (double) (radius * radius); }

    /**
     * This reads only the centre and radius, while Minecraft's Village also reads its doors,
     * population, golems and player reputations.
     */
    public void readVillageDataFromNBT(NBTTagCompound tag) {
        center = new BlockPos(tag.getInteger("CX"), tag.getInteger("CY"), tag.getInteger("CZ"));
        radius = tag.getInteger("Radius");
    }

    public void writeVillageDataToNBT(NBTTagCompound tag) {
        tag.setInteger("CX", center.getX());
        tag.setInteger("CY", center.getY());
        tag.setInteger("CZ", center.getZ());
        tag.setInteger("Radius", radius);
    }
}
