// Stand-in for the host's API (written from the project's callers): net.minecraft.village.VillageCollection.
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The villages of a world, saved with the world's data under "villages". */
public class VillageCollection extends net.minecraft.world.storage.WorldSavedData {
    private World world;
    private final List<Village> villages = new ArrayList<Village>();

    public VillageCollection(String name) { super(name); }
    /**
     * The name here is always villages, while Minecraft adds the dimension's suffix, as in
     * villages_nether.
     */
    public VillageCollection(World world) { super("villages"); this.world = world; markDirty(); }

    public void setWorldsForAll(World world) {
        this.world = world;
        for (Village village : villages) village.setWorld(world);
    }

    public void addVillage(Village village) { villages.add(village); markDirty(); }
    public List<Village> getVillageList() { return villages; }

    /** The village whose centre is nearest to pos, among those within radius of it (plus their own radius). */
    public Village getNearestVillage(BlockPos pos, int radius) {
        Village nearest = null;
        double best = Double.MAX_VALUE;
        for (Village village : villages) {
            double d = village.getCenter().distanceSq(pos);
            if (d < best) {
                float reach = radius + village.getVillageRadius();
                if (d <= reach * reach) {
                    nearest = village;
                    best = d;
                }
            }
        }
        return nearest;
    }

    /**
     * Minecraft's collection also reads and writes a tick counter under Tick, which this stub does
     * not keep.
     */
    @Override public void readFromNBT(NBTTagCompound nbt) {
        villages.clear();
        NBTTagList list = nbt.getTagList("Villages", 10);
        for (int i = 0; i < list.tagCount(); i++) {
            Village village = new Village(world);
            village.readVillageDataFromNBT(list.getCompoundTagAt(i));
            villages.add(village);
        }
    }

    @Override public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        NBTTagList list = new NBTTagList();
        for (Village village : villages) {
            NBTTagCompound tag = new NBTTagCompound();
            village.writeVillageDataToNBT(tag);
            list.appendTag(tag);
        }
        compound.setTag("Villages", list);
        return compound;
    }
}
