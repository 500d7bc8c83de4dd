// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.template.Template.
package net.minecraft.world.gen.structure.template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** A saved block layout (the structure ".nbt" format: size, palette, blocks with tile entity data). */
public class Template {
    private final List<BlockInfo> blocks = new ArrayList<BlockInfo>();
    private BlockPos size = BlockPos.ORIGIN;
    private String author = "?";

    public List<BlockInfo> getField_186270_a() { return blocks; }
    public List<BlockInfo> getBlocks() { return blocks; }
    public BlockPos func_186259_a() { return size; }
    public BlockPos getSize() { return func_186259_a(); }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }

    public BlockPos transformedSize(Rotation rotation) {
        return rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90 ? new BlockPos(size.getZ(), size.getY(), size.getX()) : size;
    }

    /** Where the template's own position lands once mirrored, then turned, about the origin. */
    public static BlockPos func_186266_a(PlacementSettings settings, BlockPos pos) { return transformedBlockPos(pos, settings.getMirror(), settings.getRotation()); }
    public static BlockPos transformedBlockPos(PlacementSettings settings, BlockPos pos) { return func_186266_a(settings, pos); }

    private static BlockPos transformedBlockPos(BlockPos pos, Mirror mirror, Rotation rotation) {
        int x = pos.getX(), y = pos.getY(), z = pos.getZ();
        if (mirror == Mirror.LEFT_RIGHT) z = -z;
        else if (mirror == Mirror.FRONT_BACK) x = -x;
        switch (rotation) {
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            default: return new BlockPos(x, y, z);
        }
    }

    /** Copies the blocks of the box from the world (air left out), with their tile entities' data. */
    public void takeBlocksFromWorld(World world, BlockPos start, BlockPos size, boolean takeEntities, @Nullable net.minecraft.block.Block toIgnore) {
        // Unlike Minecraft, this stub ignores takeEntities and never keeps entities, drops air
        // even when it is not the block to ignore, and keeps blocks in box order instead of moving
        // those with tile entities to the end; a size below 1 on an axis still scans a box here,
        // where Minecraft takes nothing.
        this.size = size;
        blocks.clear();
        for (BlockPos pos : BlockPos.getAllInBox(start, start.add(size.getX() - 1, size.getY() - 1, size.getZ() - 1))) {
            IBlockState state = world.getBlockState(pos);
            if (state.getBlock() == Blocks.AIR || state.getBlock() == toIgnore) continue;
            TileEntity tile = world.getTileEntity(pos);
            NBTTagCompound data = null;
            if (tile != null) {
                data = tile.writeToNBT(new NBTTagCompound());
                data.removeTag("x");
                data.removeTag("y");
                data.removeTag("z");
            }
            blocks.add(new BlockInfo(pos.subtract(start), state, data));
        }
    }

    /** Places the blocks (those in the settings' box, if it has one) and loads their tile entities' data. */
    public void addBlocksToWorld(World world, BlockPos origin, PlacementSettings settings, int flags) {
        // Minecraft also drops blocks at random by the settings' integrity through its template
        // processor and places the saved entities unless told not to; this stub does neither.
        StructureBoundingBox box = settings.getBoundingBox();
        for (BlockInfo info : blocks) {
            BlockPos pos = transformedBlockPos(settings, info.pos).add(origin);
            net.minecraft.block.Block block = info.blockState.getBlock();
            if (block == settings.getReplacedBlock() || settings.getIgnoreStructureBlock() && block == Blocks.STRUCTURE_BLOCK) continue;
            if (box != null && !box.isVecInside(pos)) continue;
            IBlockState state = info.blockState.withMirror(settings.getMirror()).withRotation(settings.getRotation());
            if (world.setBlockState(pos, state, flags) && info.tileentityData != null) {
                TileEntity tile = world.getTileEntity(pos);
                if (tile != null) {
                    NBTTagCompound data = info.tileentityData.copy();
                    data.setInteger("x", pos.getX());
                    data.setInteger("y", pos.getY());
                    data.setInteger("z", pos.getZ());
                    tile.readFromNBT(data);
                    tile.mirror(settings.getMirror());
                    tile.rotate(settings.getRotation());
                }
            }
        }
    }

    /** The data markers: the structure blocks in data mode, by where they land, with their text. */
    public Map<BlockPos, String> getDataBlocks(BlockPos origin, PlacementSettings settings) {
        Map<BlockPos, String> markers = new HashMap<BlockPos, String>();
        StructureBoundingBox box = settings.getBoundingBox();
        for (BlockInfo info : blocks) {
            BlockPos pos = transformedBlockPos(settings, info.pos).add(origin);
            if (box != null && !box.isVecInside(pos)) continue;
            if (info.blockState.getBlock() == Blocks.STRUCTURE_BLOCK && info.tileentityData != null && "DATA".equals(info.tileentityData.getString("mode"))) {
                markers.put(pos, info.tileentityData.getString("metadata"));
            }
        }
        return markers;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        List<IBlockState> palette = new ArrayList<IBlockState>();
        NBTTagList blockList = new NBTTagList();
        for (BlockInfo info : blocks) {
            int index = palette.indexOf(info.blockState);
            if (index < 0) {
                index = palette.size();
                palette.add(info.blockState);
            }
            NBTTagCompound entry = new NBTTagCompound();
            entry.setTag("pos", intList(info.pos.getX(), info.pos.getY(), info.pos.getZ()));
            entry.setInteger("state", index);
            if (info.tileentityData != null) entry.setTag("nbt", info.tileentityData);
            blockList.appendTag(entry);
        }
        NBTTagList paletteList = new NBTTagList();
        for (IBlockState state : palette) paletteList.appendTag(NBTUtil.writeBlockState(new NBTTagCompound(), state));
        tag.setTag("palette", paletteList);
        tag.setTag("blocks", blockList);
        // Always an empty list here, since this stub never holds entities, while Minecraft writes
        // the template's entities.
        tag.setTag("entities", new NBTTagList());
        tag.setTag("size", intList(size.getX(), size.getY(), size.getZ()));
        tag.setString("author", author);
        tag.setInteger("DataVersion", 1343);
        return tag;
    }

    public void read(NBTTagCompound tag) {
        // Unlike Minecraft, the "entities" list in the tag is not read.
        blocks.clear();
        NBTTagList sizeList = tag.getTagList("size", 3);
        size = new BlockPos(sizeList.getIntAt(0), sizeList.getIntAt(1), sizeList.getIntAt(2));
        author = tag.getString("author");
        NBTTagList paletteList = tag.getTagList("palette", 10);
        List<IBlockState> palette = new ArrayList<IBlockState>();
        for (int i = 0; i < paletteList.tagCount(); i++) palette.add(NBTUtil.readBlockState(paletteList.getCompoundTagAt(i)));
        NBTTagList blockList = tag.getTagList("blocks", 10);
        for (int i = 0; i < blockList.tagCount(); i++) {
            NBTTagCompound entry = blockList.getCompoundTagAt(i);
            NBTTagList pos = entry.getTagList("pos", 3);
            blocks.add(new BlockInfo(new BlockPos(pos.getIntAt(0), pos.getIntAt(1), pos.getIntAt(2)), palette.get(entry.getInteger("state")),
                    entry.hasKey("nbt") ? entry.getCompoundTag("nbt") : null));
        }
    }

    private static NBTTagList intList(int... values) {
        NBTTagList list = new NBTTagList();
        for (int value : values) list.appendTag(new NBTTagInt(value));
        return list;
    }

    public static class BlockInfo {
        public final BlockPos pos;
        public final IBlockState blockState;
        @Nullable public final NBTTagCompound tileentityData;

        public BlockInfo(BlockPos pos, IBlockState state, @Nullable NBTTagCompound data) {
            this.pos = pos;
            this.blockState = state;
            this.tileentityData = data;
            this.field_186242_a = pos;
            this.field_186243_b = state;
            this.field_186244_c = data;
        }

        /** The same as pos, blockState and tileentityData, under the names the project's code reads. */
        public final BlockPos field_186242_a;
        public final IBlockState field_186243_b;
        @Nullable public final NBTTagCompound field_186244_c;
    }
}
