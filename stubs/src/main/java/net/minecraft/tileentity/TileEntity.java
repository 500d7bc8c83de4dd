// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntity.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity implements net.minecraftforge.common.capabilities.ICapabilitySerializable<NBTTagCompound> {
    public static final RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>>();
    public static final RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>> field_190562_f = REGISTRY;

    protected World world;
    protected World field_145850_b;
    protected BlockPos pos = BlockPos.ORIGIN;
    protected BlockPos field_174879_c = BlockPos.ORIGIN;
    protected boolean tileEntityInvalid;
    private int blockMetadata = -1;
    protected Block blockType;
    private NBTTagCompound customTileData;
    private World syncedWorld;
    private BlockPos syncedPos = BlockPos.ORIGIN;

    static {
        register("furnace", TileEntityFurnace.class);
        register("chest", TileEntityChest.class);
        register("ender_chest", TileEntityEnderChest.class);
        register("dispenser", TileEntityDispenser.class);
        register("mob_spawner", TileEntityMobSpawner.class);
        register("piston", TileEntityPiston.class);
        register("banner", TileEntityBanner.class);
        register("structure_block", TileEntityStructure.class);
        register("bed", TileEntityBed.class);
        register("daylight_detector", TileEntityDaylightDetector.class);
    }

    public TileEntity() { }

    /** Reconciles the two names of the world and pos fields: the one changed since the last sync wins. */
    private void sync() {
        // When both names have changed since the last sync, world wins and the write to
        // field_145850_b is lost; the game has a single field, so no write is lost.
        if (world != syncedWorld) field_145850_b = world;
        else if (field_145850_b != syncedWorld) world = field_145850_b;
        syncedWorld = world;
        if (pos != syncedPos) field_174879_c = pos;
        else if (field_174879_c != syncedPos) pos = field_174879_c;
        syncedPos = pos;
    }

    // ---- registry ----
    public static void register(String id, Class<? extends TileEntity> clazz) { REGISTRY.putObject(new ResourceLocation(id), clazz); }
    public static ResourceLocation getKey(Class<? extends TileEntity> clazz) { return REGISTRY.getNameForObject(clazz); }

    public static TileEntity create(World worldIn, NBTTagCompound compound) {
        Class<? extends TileEntity> clazz = REGISTRY.getObject(new ResourceLocation(compound.getString("id")));
        if (clazz == null) return null;
        TileEntity te;
        try {
            te = clazz.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        te.setWorldCreate(worldIn);
        // An exception from readFromNBT reaches the caller here, and nothing is logged; the game
        // catches it, logs it and returns null.
        te.readFromNBT(compound);
        return te;
    }

    // ---- world and position ----
    public World func_145831_w() { sync(); return world; }
    public World getWorld() { return func_145831_w(); }
    public void setWorld(World worldIn) { world = worldIn; field_145850_b = worldIn; sync(); }
    protected void setWorldCreate(World worldIn) { setWorld(worldIn); }
    public boolean func_145830_o() { return getWorld() != null; }
    public boolean hasWorld() { return func_145830_o(); }
    public BlockPos func_174877_v() { sync(); return pos; }
    public BlockPos getPos() { return func_174877_v(); }
    public void setPos(BlockPos posIn) { pos = posIn.toImmutable(); field_174879_c = pos; sync(); }

    public int func_145832_p() {
        if (blockMetadata == -1 && hasWorld()) {
            IBlockState state = getWorld().getBlockState(getPos());
            blockMetadata = state.getBlock().getMetaFromState(state);
        }
        return blockMetadata;
    }
    public int getBlockMetadata() { return func_145832_p(); }
    public Block func_145838_q() {
        if (blockType == null && hasWorld()) blockType = getWorld().getBlockState(getPos()).getBlock();
        return blockType;
    }
    public Block getBlockType() { return func_145838_q(); }
    public void func_145836_u() { blockType = null; blockMetadata = -1; }
    public void updateContainingBlockInfo() { func_145836_u(); }

    public void func_70296_d() {
        if (hasWorld()) {
            IBlockState state = getWorld().getBlockState(getPos());
            blockMetadata = state.getBlock().getMetaFromState(state);
            getWorld().markChunkDirty(getPos(), this);
            if (getBlockType() != net.minecraft.init.Blocks.AIR) getWorld().updateComparatorOutputLevel(getPos(), getBlockType());
        }
    }
    public void markDirty() { func_70296_d(); }

    // ---- NBT ----
    public void func_145839_a(NBTTagCompound compound) {
        setPos(new BlockPos(compound.getInteger("x"), compound.getInteger("y"), compound.getInteger("z")));
        if (compound.hasKey("ForgeData", 10)) customTileData = compound.getCompoundTag("ForgeData");
    }
    public void readFromNBT(NBTTagCompound compound) { func_145839_a(compound); }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = getKey(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        compound.setString("id", id.toString());
        BlockPos p = getPos();
        compound.setInteger("x", p.getX());
        compound.setInteger("y", p.getY());
        compound.setInteger("z", p.getZ());
        if (customTileData != null) compound.setTag("ForgeData", customTileData);
        return compound;
    }
    public NBTTagCompound writeToNBT(NBTTagCompound compound) { return func_189515_b(compound); }

    public NBTTagCompound getTileData() {
        if (customTileData == null) customTileData = new NBTTagCompound();
        return customTileData;
    }

    public NBTTagCompound serializeNBT() { return writeToNBT(new NBTTagCompound()); }
    public void deserializeNBT(NBTTagCompound nbt) { readFromNBT(nbt); }

    // ---- client sync ----
    public SPacketUpdateTileEntity func_189518_D_() { return null; }
    public SPacketUpdateTileEntity getUpdatePacket() { return func_189518_D_(); }
    /** Only the id and position, as in the host; subclasses add their data. */
    public NBTTagCompound func_189517_E_() {
        NBTTagCompound tag = new NBTTagCompound();
        // A class with no registry id just gets no id key here, while the game throws, as
        // func_189515_b does.
        ResourceLocation id = getKey(getClass());
        if (id != null) tag.setString("id", id.toString());
        BlockPos p = getPos();
        tag.setInteger("x", p.getX());
        tag.setInteger("y", p.getY());
        tag.setInteger("z", p.getZ());
        return tag;
    }
    public NBTTagCompound getUpdateTag() { return func_189517_E_(); }
    public void handleUpdateTag(NBTTagCompound tag) { readFromNBT(tag); }
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { }

    public boolean func_145842_c(int id, int type) { return false; }
    public boolean receiveClientEvent(int id, int type) { return func_145842_c(id, type); }

    // ---- life ----
    public boolean func_145837_r() { return tileEntityInvalid; }
    public boolean isInvalid() { return func_145837_r(); }
    public void func_145843_s() { tileEntityInvalid = true; }
    public void invalidate() { func_145843_s(); }
    public void func_145829_t() { tileEntityInvalid = false; }
    public void validate() { func_145829_t(); }
    public void onLoad() { }
    public void onChunkUnload() { }
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate) {
        return oldState.getBlock() != newSate.getBlock();
    }

    public void func_189667_a(Rotation rotationIn) { }
    public void rotate(Rotation rotationIn) { func_189667_a(rotationIn); }
    public void func_189668_a(Mirror mirrorIn) { }
    public void mirror(Mirror mirrorIn) { func_189668_a(mirrorIn); }

    public ITextComponent func_145748_c_() { return null; }
    public ITextComponent getDisplayName() { return func_145748_c_(); }

    // ---- capabilities ----
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }
    /**
     * Always null, and hasCapability always false, since this stub attaches no capabilities; Forge
     * asks the capabilities gathered for the tile entity.
     */
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
