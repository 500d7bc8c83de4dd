// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureStart.
package net.minecraft.world.gen.structure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/** One structure: its pieces and the box around them all. */
public abstract class StructureStart {
    protected List<StructureComponent> components = new ArrayList<StructureComponent>();
    protected StructureBoundingBox boundingBox;
    private int chunkPosX;
    private int chunkPosZ;

    public StructureStart() {}
    public StructureStart(int chunkX, int chunkZ) { this.chunkPosX = chunkX; this.chunkPosZ = chunkZ; }

    public List<StructureComponent> getField_75075_a() { return components; }
    public List<StructureComponent> getComponents() { return components; }
    public StructureBoundingBox getBoundingBox() { return boundingBox; }
    public int getChunkPosX() { return chunkPosX; }
    public int getChunkPosZ() { return chunkPosZ; }

    /** Builds the pieces that reach into the box; a piece that can't be placed is dropped. */
    public void generateStructure(World world, Random rand, StructureBoundingBox box) {
        Iterator<StructureComponent> it = components.iterator();
        while (it.hasNext()) {
            StructureComponent component = it.next();
            if (component.getBoundingBox().intersectsWith(box) && !component.addComponentParts(world, rand, box)) it.remove();
        }
    }

    protected void func_75072_c() {
        boundingBox = StructureBoundingBox.getNewBoundingBox();
        for (StructureComponent component : components) boundingBox.expandTo(component.getBoundingBox());
    }
    protected void updateBoundingBox() { func_75072_c(); }

    public NBTTagCompound writeStructureComponentsToNBT(int chunkX, int chunkZ) {
        NBTTagCompound tag = new NBTTagCompound();
        // Writes whatever MapGenStructureIO.getStructureStartName returns, even when this start
        // has no registered name. Forge instead throws a RuntimeException naming the class when
        // that name is null.
        tag.setString("id", MapGenStructureIO.getStructureStartName(this));
        tag.setInteger("ChunkX", chunkX);
        tag.setInteger("ChunkZ", chunkZ);
        tag.setTag("BB", boundingBox.toNBTTagIntArray());
        NBTTagList children = new NBTTagList();
        for (StructureComponent component : components) children.appendTag(component.createStructureBaseNBT());
        tag.setTag("Children", children);
        writeToNBT(tag);
        return tag;
    }

    public void writeToNBT(NBTTagCompound tag) {}

    public void readStructureComponentsFromNBT(World world, NBTTagCompound tag) {
        chunkPosX = tag.getInteger("ChunkX");
        chunkPosZ = tag.getInteger("ChunkZ");
        if (tag.hasKey("BB")) boundingBox = new StructureBoundingBox(tag.getIntArray("BB"));
        NBTTagList children = tag.getTagList("Children", 10);
        for (int i = 0; i < children.tagCount(); i++) {
            StructureComponent component = MapGenStructureIO.getStructureComponent(children.getCompoundTagAt(i), world);
            if (component != null) components.add(component);
        }
        readFromNBT(tag);
    }

    public void readFromNBT(NBTTagCompound tag) {}

    public boolean isSizeableStructure() { return true; }
    public boolean isValidForPostProcess(ChunkPos pos) { return true; }
    public void notifyPostProcessAt(ChunkPos pos) {}
}
