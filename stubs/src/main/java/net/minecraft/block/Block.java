// Stand-in for the host's API (written from the project's callers): net.minecraft.block.Block.
package net.minecraft.block;

import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * A block type: its material and settings, its state container, and the behaviour its states
 * delegate to. Members the project reaches under both names exist twice; the MCP-named one calls
 * the SRG-named one, and the stand-in itself calls the MCP name.
 */
public class Block extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block> {
    /** Block.REGISTRY; any look-up first makes sure the host's own blocks (Blocks) are registered. */
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> REGISTRY = new RegistryNamespacedDefaultedByKey<ResourceLocation, Block>(new ResourceLocation("air")) {
        private boolean bootstrapped;

        // Vanilla's registry loads nothing on lookup. Here each overridden lookup first
        // initialises net.minecraft.init.Blocks, once only. The flag is set before Class.forName
        // so that lookups made while Blocks is initialising do not re-enter. register is not
        // overridden, so registering a block never triggers this.
        private void bootstrap() {
            if (bootstrapped) return;
            bootstrapped = true;
            try {
                Class.forName("net.minecraft.init.Blocks", true, Block.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override public Block func_82594_a(ResourceLocation key) { bootstrap(); return super.func_82594_a(key); }
        @Override public boolean containsKey(ResourceLocation key) { bootstrap(); return super.containsKey(key); }
        @Override public java.util.Set<ResourceLocation> getKeys() { bootstrap(); return super.getKeys(); }
        @Override public java.util.Iterator<Block> iterator() { bootstrap(); return super.iterator(); }
        @Override public ResourceLocation func_177774_c(Block value) { bootstrap(); return super.func_177774_c(value); }
        @Override public int func_148757_b(Block value) { bootstrap(); return super.func_148757_b(value); }
        @Override public Block func_148754_a(int id) { bootstrap(); return super.func_148754_a(id); }
    };
    public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final AxisAlignedBB field_185505_j = FULL_BLOCK_AABB;
    @Nullable public static final AxisAlignedBB NULL_AABB = null;
    @Nullable public static final AxisAlignedBB field_185506_k = NULL_AABB;
    protected static Random RANDOM = new Random();

    protected boolean fullBlock;
    protected int lightOpacity;
    protected boolean translucent;
    protected int lightValue;
    protected boolean useNeighborBrightness;
    protected float blockHardness;
    protected float blockResistance;
    protected boolean enableStats = true;
    protected boolean needsRandomTick;
    /** isBlockContainer: whether the block keeps a tile entity. */
    protected boolean field_149758_A;
    protected SoundType blockSoundType = SoundType.STONE;
    public float blockParticleGravity = 1.0F;
    /** blockMaterial. */
    protected final Material field_149764_J;
    protected final MapColor blockMapColor;
    public float slipperiness = 0.6F;
    protected final BlockStateContainer blockState;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultBlockState;
    private String unlocalizedName;
    private CreativeTabs displayOnCreativeTab;
    private String harvestTool;
    private int harvestLevel = -1;
    protected ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();
    protected ThreadLocal<Boolean> captureDrops = ThreadLocal.withInitial(() -> false);
    protected ThreadLocal<NonNullList<ItemStack>> capturedDrops = ThreadLocal.withInitial(NonNullList::create);

    public Block(Material material, MapColor mapColor) {
        this.field_149764_J = material;
        this.blockMapColor = mapColor;
        this.blockState = createBlockState();
        this.field_176227_L = blockState;
        setDefaultState(blockState.getBaseState());
        this.fullBlock = getDefaultState().isOpaqueCube();
        this.lightOpacity = fullBlock ? 255 : 0;
        this.translucent = !material.blocksLight();
    }

    public Block(Material material) { this(material, material.getMaterialMapColor()); }

    // ---- ids and lookups ----
    public static int getIdFromBlock(Block block) { return REGISTRY.getIDForObject(block); }
    public static int func_176210_f(IBlockState state) { return getIdFromBlock(state.getBlock()) + (state.getBlock().getMetaFromState(state) << 12); }
    public static int getStateId(IBlockState state) { return func_176210_f(state); }
    public static Block getBlockById(int id) { return REGISTRY.getObjectById(id); }
    public static IBlockState getStateById(int id) { return getBlockById(id & 4095).getStateFromMeta(id >> 12 & 15); }
    /**
     * Unlike vanilla, a name that is not in the registry is not retried as a numeric id. So "1"
     * gives null here rather than the block registered under id 1.
     */
    @Nullable public static Block getBlockFromName(String name) {
        ResourceLocation key = new ResourceLocation(name);
        return REGISTRY.containsKey(key) ? REGISTRY.getObject(key) : null;
    }

    /** Registers a vanilla block under its numeric id and name (the host's bootstrap). */
    public static <T extends Block> T registerBlock(int id, String name, T block) {
        ResourceLocation key = new ResourceLocation(name);
        block.setRegistryName(key);
        REGISTRY.register(id, key, block);
        return block;
    }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }

    // ---- settings ----
    public Block func_149711_c(float hardness) {
        this.blockHardness = hardness;
        if (blockResistance < hardness * 5.0F) blockResistance = hardness * 5.0F;
        return this;
    }
    public Block setHardness(float hardness) { return func_149711_c(hardness); }
    public Block func_149752_b(float resistance) { this.blockResistance = resistance * 3.0F; return this; }
    public Block setResistance(float resistance) { return func_149752_b(resistance); }
    public Block func_149713_g(int opacity) { this.lightOpacity = opacity; return this; }
    public Block setLightOpacity(int opacity) { return func_149713_g(opacity); }
    public Block func_149715_a(float value) { this.lightValue = (int) (15.0F * value); return this; }
    public Block setLightLevel(float value) { return func_149715_a(value); }
    public Block func_149722_s() { return setHardness(-1.0F); }
    public Block setBlockUnbreakable() { return func_149722_s(); }
    public Block func_149675_a(boolean tick) { this.needsRandomTick = tick; return this; }
    public Block setTickRandomly(boolean tick) { return func_149675_a(tick); }
    public boolean getTickRandomly() { return needsRandomTick; }
    public Block func_149649_H() { this.enableStats = false; return this; }
    public Block disableStats() { return func_149649_H(); }
    public Block func_149672_a(SoundType sound) { this.blockSoundType = sound; return this; }
    public Block setSoundType(SoundType sound) { return func_149672_a(sound); }
    public Block func_149647_a(CreativeTabs tab) { this.displayOnCreativeTab = tab; return this; }
    public Block setCreativeTab(CreativeTabs tab) { return func_149647_a(tab); }
    public CreativeTabs getCreativeTab() { return displayOnCreativeTab; }
    public Block func_149663_c(String name) { this.unlocalizedName = name; return this; }
    public Block setUnlocalizedName(String name) { return func_149663_c(name); }
    public Block setTranslationKey(String name) { return func_149663_c(name); }
    public String func_149739_a() { return "tile." + unlocalizedName; }
    public String getUnlocalizedName() { return func_149739_a(); }
    public String getTranslationKey() { return func_149739_a(); }
    public String func_149732_F() { return net.minecraft.util.text.translation.I18n.translateToLocal(getUnlocalizedName() + ".name"); }
    public String getLocalizedName() { return func_149732_F(); }
    public void setDefaultSlipperiness(float value) { this.slipperiness = value; }
    /**
     * Forge keeps a tool and a level per metadata value and applies this call to every valid
     * state. This stub keeps one tool and one level for the whole block, and the two getters below
     * ignore their state argument.
     */
    public void setHarvestLevel(String toolClass, int level) { this.harvestTool = toolClass; this.harvestLevel = level; }
    @Nullable public String getHarvestTool(IBlockState state) { return harvestTool; }
    public int getHarvestLevel(IBlockState state) { return harvestLevel; }
    public boolean getEnableStats() { return enableStats; }
    public float getExplosionResistance(Entity exploder) { return blockResistance / 5.0F; }
    public SoundType getSoundType() { return blockSoundType; }
    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) { return getSoundType(); }

    // ---- states ----
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
    protected BlockStateContainer createBlockState() { return func_180661_e(); }
    public BlockStateContainer func_176194_O() { return blockState; }
    public BlockStateContainer getBlockState() { return func_176194_O(); }
    public final IBlockState func_176223_P() { return defaultBlockState; }
    public final IBlockState getDefaultState() { return func_176223_P(); }
    public final void func_180632_j(IBlockState state) { this.defaultBlockState = state; }
    public final void setDefaultState(IBlockState state) { func_180632_j(state); }

    public IBlockState func_176203_a(int meta) { return getDefaultState(); }
    public IBlockState getStateFromMeta(int meta) { return func_176203_a(meta); }
    public int func_176201_c(IBlockState state) {
        if (!state.getPropertyKeys().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        return 0;
    }
    public int getMetaFromState(IBlockState state) { return func_176201_c(state); }
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
    public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) { return func_176221_a(state, world, pos); }
    public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state; }
    public IBlockState withRotation(IBlockState state, Rotation rot) { return func_185499_a(state, rot); }
    public IBlockState func_185471_a(IBlockState state, Mirror mirror) { return state; }
    public IBlockState withMirror(IBlockState state, Mirror mirror) { return func_185471_a(state, mirror); }
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return getStateFromMeta(meta);
    }
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    // ---- properties of a state ----
    public Material getMaterial(IBlockState state) { return field_149764_J; }
    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) { return blockMapColor; }
    public MapColor getMapColor(IBlockState state, IBlockAccess world, BlockPos pos) { return func_180659_g(state, world, pos); }
    public boolean isFullBlock(IBlockState state) { return fullBlock; }
    public boolean func_149662_c(IBlockState state) { return true; }
    public boolean isOpaqueCube(IBlockState state) { return func_149662_c(state); }
    public boolean func_149686_d(IBlockState state) { return true; }
    public boolean isFullCube(IBlockState state) { return func_149686_d(state); }
    public boolean isNormalCube(IBlockState state) { return state.getMaterial().isOpaque() && state.isFullCube() && !state.canProvidePower(); }
    public boolean isTopSolid(IBlockState state) { return state.getMaterial().isOpaque() && state.isFullCube(); }
    public boolean causesSuffocation(IBlockState state) { return state.getMaterial().blocksMovement() && getDefaultState().isFullCube(); }
    public boolean canEntitySpawn(IBlockState state, Entity entity) { return true; }
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return lightOpacity; }
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return lightValue; }
    public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return !field_149764_J.blocksMovement(); }
    public boolean isPassable(IBlockAccess world, BlockPos pos) { return func_176205_b(world, pos); }
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.getBlockState(pos).getMaterial().isReplaceable(); }
    public boolean isReplaceable(IBlockAccess world, BlockPos pos) { return func_176200_f(world, pos); }
    public float getBlockHardness(IBlockState state, World world, BlockPos pos) { return blockHardness; }
    public EnumPushReaction func_149656_h(IBlockState state) { return field_149764_J.getMobilityFlag(); }
    public EnumPushReaction getMobilityFlag(IBlockState state) { return func_149656_h(state); }
    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
    public EnumBlockRenderType getRenderType(IBlockState state) { return func_149645_b(state); }
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
    public BlockRenderLayer getRenderLayer() { return func_180664_k(); }
    /**
     * Vanilla first returns true when this state's bounding box stops short of the face on that
     * side, then asks the neighbour's doesSideBlockRendering for the opposite face. This stub only
     * checks whether the neighbour is an opaque cube.
     */
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return !world.getBlockState(pos.offset(side)).isOpaqueCube();
    }
    public boolean shouldSideBeRendered(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return func_176225_a(state, world, pos, side); }
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }
    public BlockFaceShape getBlockFaceShape(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return func_193383_a(world, state, pos, face); }
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.getBlockFaceShape(world, pos, side) == BlockFaceShape.SOLID;
    }
    public boolean func_181623_g() { return !field_149764_J.isSolid() && !field_149764_J.isLiquid(); }
    public boolean canSpawnInBlock() { return func_181623_g(); }
    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) { return true; }
    public boolean canCollideCheck(IBlockState state, boolean hitIfLiquid) { return func_176209_a(state, hitIfLiquid); }
    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.getMaterial() == Material.AIR; }
    public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) { return false; }
    public boolean isBed(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity player) { return this instanceof BlockBed; }
    public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }

    /** Whether this block, as soil at pos, holds the plant above it on the given side. */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        IBlockState plant = plantable.getPlant(world, pos.offset(direction));
        EnumPlantType type = plantable.getPlantType(world, pos.offset(direction));
        // Forge also returns true for reeds on reeds and has a Nether case that accepts soul sand.
        // Here Nether plants fall to default and get false, and Desert does not accept stained
        // hardened clay.
        if (plant.getBlock() == net.minecraft.init.Blocks.CACTUS) return this == net.minecraft.init.Blocks.CACTUS || this == net.minecraft.init.Blocks.SAND;
        if (plantable instanceof BlockBush && ((BlockBush) plantable).canSustainBush(state)) return true;
        switch (type) {
            case Desert: return this == net.minecraft.init.Blocks.SAND || this == net.minecraft.init.Blocks.HARDENED_CLAY;
            case Crop: return this == net.minecraft.init.Blocks.FARMLAND;
            case Cave: return state.isSideSolid(world, pos, EnumFacing.UP);
            case Plains: return this == net.minecraft.init.Blocks.GRASS || this == net.minecraft.init.Blocks.DIRT || this == net.minecraft.init.Blocks.FARMLAND;
            case Water: return state.getMaterial() == Material.WATER && state.getValue(BlockLiquid.LEVEL) == 0;
            case Beach:
                boolean soil = this == net.minecraft.init.Blocks.GRASS || this == net.minecraft.init.Blocks.DIRT || this == net.minecraft.init.Blocks.SAND;
                for (EnumFacing f : EnumFacing.Plane.HORIZONTAL) {
                    if (soil && world.getBlockState(pos.offset(f)).getMaterial() == Material.WATER) return true;
                }
                return false;
            default: return false;
        }
    }

    // ---- shapes ----
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return FULL_BLOCK_AABB; }
    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) { return func_185496_a(state, source, pos); }
    @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.getBoundingBox(world, pos); }
    @Nullable public AxisAlignedBB getCollisionBoundingBox(IBlockState state, IBlockAccess world, BlockPos pos) { return func_180646_a(state, world, pos); }
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
        addCollisionBoxToList(pos, entityBox, boxes, state.getCollisionBoundingBox(world, pos));
    }
    public void addCollisionBoxToList(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
        func_185477_a(state, world, pos, entityBox, boxes, entity, isActualState);
    }
    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable AxisAlignedBB blockBox) {
        if (blockBox != NULL_AABB) {
            AxisAlignedBB box = blockBox.offset(pos);
            if (entityBox.intersects(box)) boxes.add(box);
        }
    }
    protected static void addCollisionBoxToList(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable AxisAlignedBB blockBox) {
        func_185492_a(pos, entityBox, boxes, blockBox);
    }
    /** Blocks that nothing attaches to (isExceptionBlockForAttaching). */
    protected static boolean func_193382_c(Block block) {
        // Vanilla's set differs: it also names shulker boxes, beacons, cauldrons, glass, stained
        // glass, glowstone and sea lanterns, and it does not name stairs, fences or fence gates.
        return block instanceof BlockLeaves || block == net.minecraft.init.Blocks.ICE || block == net.minecraft.init.Blocks.PACKED_ICE
            || block instanceof BlockStairs || block instanceof BlockFence || block instanceof BlockFenceGate;
    }
    /** Blocks a piston-like attachment also refuses (isExceptBlockForAttachWithPiston). */
    protected static boolean func_193384_b(Block block) { return func_193382_c(block) || block instanceof BlockPistonBase; }

    // ---- redstone and comparators ----
    public boolean func_149744_f(IBlockState state) { return false; }
    public boolean canProvidePower(IBlockState state) { return func_149744_f(state); }
    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
    public int getWeakPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return func_180656_a(state, world, pos, side); }
    public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
    public int getStrongPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return func_176211_b(state, world, pos, side); }
    public boolean func_149740_M(IBlockState state) { return false; }
    public boolean hasComparatorInputOverride(IBlockState state) { return func_149740_M(state); }
    public int func_180641_l(IBlockState state, World world, BlockPos pos) { return 0; }
    public int getComparatorInputOverride(IBlockState state, World world, BlockPos pos) { return func_180641_l(state, world, pos); }

    // ---- ticks and world events ----
    public int func_149738_a(World world) { return 10; }
    public int tickRate(World world) { return func_149738_a(world); }
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) { updateTick(world, pos, state, random); }
    public void randomTick(World world, BlockPos pos, IBlockState state, Random random) { func_180645_a(world, pos, state, random); }
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) { }
    public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) { func_180650_b(world, pos, state, rand); }
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) { }
    public void randomDisplayTick(IBlockState state, World world, BlockPos pos, Random rand) { func_180655_c(state, world, pos, rand); }
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) { }
    public void neighborChanged(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) { func_189540_a(state, world, pos, block, fromPos); }
    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) { }
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) { return false; }
    public boolean eventReceived(IBlockState state, World world, BlockPos pos, int id, int param) { return func_189539_a(state, world, pos, id, param); }
    public void func_176213_c(World world, BlockPos pos, IBlockState state) { }
    public void onBlockAdded(World world, BlockPos pos, IBlockState state) { func_176213_c(world, pos, state); }
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state) && !(this instanceof BlockContainer)) world.removeTileEntity(pos);
    }
    public void breakBlock(World world, BlockPos pos, IBlockState state) { func_180663_b(world, pos, state); }
    public boolean func_176196_c(World world, BlockPos pos) { return world.getBlockState(pos).getBlock().isReplaceable(world, pos); }
    public boolean canPlaceBlockAt(World world, BlockPos pos) { return func_176196_c(world, pos); }
    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return canPlaceBlockAt(world, pos); }
    public boolean canPlaceBlockOnSide(World world, BlockPos pos, EnumFacing side) { return func_176198_a(world, pos, side); }
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }
    public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) { }
    public void onBlockClicked(World world, BlockPos pos, EntityPlayer player) { func_180649_a(world, pos, player); }
    /** An entity's box is in this block's space (the host calls the MCP name; the later name onEntityCollision is reached from here). */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) { onEntityCollision(world, pos, state, entity); }
    public void onEntityCollidedWithBlock(World world, BlockPos pos, IBlockState state, Entity entity) { func_180634_a(world, pos, state, entity); }
    public void onEntityCollision(World world, BlockPos pos, IBlockState state, Entity entity) { }
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { }
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { func_180633_a(world, pos, state, placer, stack); }
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) { }
    public void onBlockHarvested(World world, BlockPos pos, IBlockState state, EntityPlayer player) { func_176208_a(world, pos, state, player); }
    public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDistance) { entity.fall(fallDistance, 1.0F); }
    public void onLanded(World world, Entity entity) { entity.motionY = 0.0D; }
    public void func_176224_k(World world, BlockPos pos) { }
    public void fillWithRain(World world, BlockPos pos) { func_176224_k(world, pos); }
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        onBlockHarvested(world, pos, state, player);
        return world.setBlockState(pos, net.minecraft.init.Blocks.AIR.getDefaultState(), world.isRemote ? 11 : 3);
    }

    // ---- tile entities ----
    public boolean hasTileEntity(IBlockState state) { return field_149758_A; }
    @Nullable public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).createNewTileEntity(world, getMetaFromState(state)) : null;
    }

    // ---- beds ----
    @Nullable public BlockPos getBedSpawnPosition(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityPlayer player) {
        return world instanceof World ? BlockBed.getSafeExitLocation((World) world, pos, 0) : null;
    }
    public void setBedOccupied(IBlockAccess world, BlockPos pos, EntityPlayer player, boolean occupied) {
        if (world instanceof World) {
            IBlockState state = world.getBlockState(pos);
            state = state.getBlock().getActualState(state, world, pos).withProperty(BlockBed.OCCUPIED, occupied);
            ((World) world).setBlockState(pos, state, 4);
        }
    }

    // ---- drops and items ----
    public static Block func_149634_a(@Nullable Item item) { return item instanceof net.minecraft.item.ItemBlock ? ((net.minecraft.item.ItemBlock) item).getBlock() : net.minecraft.init.Blocks.AIR; }
    public static Block getBlockFromItem(@Nullable Item item) { return func_149634_a(item); }
    public int func_149745_a(Random random) { return 1; }
    public int quantityDropped(Random random) { return func_149745_a(random); }
    public int quantityDroppedWithBonus(int fortune, Random random) { return quantityDropped(random); }
    public int quantityDropped(IBlockState state, int fortune, Random random) { return quantityDroppedWithBonus(fortune, random); }
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.getItemFromBlock(this); }
    public Item getItemDropped(IBlockState state, Random rand, int fortune) { return func_180660_a(state, rand, fortune); }
    public int func_180651_a(IBlockState state) { return 0; }
    public int damageDropped(IBlockState state) { return func_180651_a(state); }
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Item.getItemFromBlock(this), 1, damageDropped(state)); }
    public ItemStack getItem(World world, BlockPos pos, IBlockState state) { return func_185473_a(world, pos, state); }
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) { return getItem(world, pos, state); }
    protected boolean func_149700_E() { return getDefaultState().isFullCube() && !hasTileEntity(getDefaultState()); }
    protected boolean canSilkHarvest() { return func_149700_E(); }
    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return canSilkHarvest() && !state.getBlock().hasTileEntity(state); }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).rand : RANDOM;
        int count = quantityDropped(state, fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = getItemDropped(state, rand, fortune);
            if (item != net.minecraft.init.Items.AIR) drops.add(new ItemStack(item, 1, damageDropped(state)));
        }
    }
    @Deprecated
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        NonNullList<ItemStack> drops = NonNullList.create();
        getDrops(drops, world, pos, state, fortune);
        return drops;
    }

    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.isRemote || world.restoringBlockSnapshots) return;
        NonNullList<ItemStack> drops = NonNullList.create();
        getDrops(drops, world, pos, state, fortune);
        chance = net.minecraftforge.event.ForgeEventFactory.fireBlockHarvesting(drops, world, pos, state, fortune, chance, false, harvesters.get());
        for (ItemStack drop : drops) {
            if (world.rand.nextFloat() <= chance) spawnAsEntity(world, pos, drop);
        }
    }
    public void dropBlockAsItemWithChance(World world, BlockPos pos, IBlockState state, float chance, int fortune) { func_180653_a(world, pos, state, chance, fortune); }
    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) { dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune); }
    public final void dropBlockAsItem(World world, BlockPos pos, IBlockState state, int fortune) { func_176226_b(world, pos, state, fortune); }

    /** Drops the stack as an item entity in the block (or into the captured drops while capturing). */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.isRemote || stack.isEmpty() || !world.getGameRules().getBoolean("doTileDrops") || world.restoringBlockSnapshots) return;
        Block block = world.getBlockState(pos).getBlock();
        // Forge keeps the capture flag and list in static per-thread fields shared by every block.
        // This stub reads them from whichever block now stands at pos, so capturing on a different
        // block instance does not catch this drop.
        if (block.captureDrops.get()) {
            block.capturedDrops.get().add(stack);
            return;
        }
        double dx = world.rand.nextFloat() * 0.5F + 0.25D;
        double dy = world.rand.nextFloat() * 0.5F + 0.25D;
        double dz = world.rand.nextFloat() * 0.5F + 0.25D;
        net.minecraft.entity.item.EntityItem item = new net.minecraft.entity.item.EntityItem(world, pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz, stack);
        item.setDefaultPickupDelay();
        world.spawnEntity(item);
    }
    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) { func_180635_a(world, pos, stack); }

    /**
     * Vanilla also adds the block's mined stat and 0.005 exhaustion to the player. It drops the
     * silk-touch item when the tool has Silk Touch and the block allows it, and it passes the
     * tool's Fortune level. This stub ignores stack and te and always drops with fortune 0.
     */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        harvesters.set(player);
        dropBlockAsItem(world, pos, state, 0);
        harvesters.set(null);
    }
    public void harvestBlock(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        func_180657_a(world, player, pos, state, te, stack);
    }

    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) { }
    public void addInformation(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) { func_190948_a(stack, world, tooltip, flag); }
}
