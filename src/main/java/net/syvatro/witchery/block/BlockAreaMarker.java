/*
 * Provides placeable marker blocks whose tile entities, while registered on the server, shield
 * nearby living entities from certain rite effects. When a player places a marker, that player's
 * UUID is recorded as its owner. The tile adds itself to the shared AreaMarkerRegistry in initiate
 * and takes itself out in func_145843_s. Callers ask isProtectionActive, which checks the
 * registered markers for range, dimension, killer list and effect type until one of them protects.
 * The two concrete blocks only choose their tile entity type, and the two concrete tiles supply
 * the radius, the accepted effect class and the expected block.
 */
package net.syvatro.witchery.block;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.WitcheryTileEntity;
import net.syvatro.witchery.config.WitcheryConfigOptions;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.rite.effect.RiteEffect;
import net.syvatro.witchery.rite.effect.RiteEffectCurseCreature;
import net.syvatro.witchery.rite.effect.RiteEffectTeleportEntity;

import org.jetbrains.annotations.Nullable;

public abstract class BlockAreaMarker extends BlockContainer {
    private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * A centred box 0.7 wide and 0.5 tall, used for every facing.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.15000000596046448, 0.0, 0.15000000596046448, 0.8500000238418579, 0.5, 0.8500000238418579);

    public BlockAreaMarker() {
        super(Material.field_151576_e);
        this.func_180632_j(this.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
        this.func_149752_b(9999.0f);
        this.func_149711_c(2.5f);
        this.func_149722_s();
        this.func_149672_a(SoundType.field_185851_d);
        this.func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each call creates a new tile of the subclass's type. That tile only registers if its
        // getExpectedBlockType matches the block at its position.
        return getEntity().create();
    }

    protected abstract TileEntityType<? extends TileEntityAreaMarker> getEntity();

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The facing is taken directly from the placer, with no further mapping.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
    }


    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return new ItemStack(this);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Only the horizontal index is stored, so the metadata stays within 0 to 3.
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // meta & 3 discards the higher bits, so 6 decodes the same as 2.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FACING).build();
    }

    @Override
    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase entity, ItemStack stack) {
        // Ownership is set only on the server and only for a placing player. A marker placed any
        // other way keeps a null owner, which never equals a player's UUID in func_180649_a.
        if (!world.field_72995_K && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityAreaMarker) {
                TileEntityAreaMarker marker = (TileEntityAreaMarker) tile;
                marker.setOwnerId(player.func_110124_au());
            }
        }
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        int x = pos.func_177958_n();
        int z = pos.func_177952_p();
        // Markers are removed only on the server, and only when a player is given.
        if ((!world.field_72995_K) & (player != null)) {
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityAreaMarker) {
                TileEntityAreaMarker marker = (TileEntityAreaMarker) tile;
                // Because && binds tighter than ||, field_75098_d alone is enough. Otherwise the
                // player must be the owner and must also satisfy func_70093_af.
                if (player.field_71075_bZ.field_75098_d || player.func_110124_au().equals(marker.getOwnerId()) && player.func_70093_af()) {
                    // Removes this marker and every marker stacked directly above it
                    for (int dy = pos.func_177956_o(); world.func_180495_p(new BlockPos(x, dy, z)).func_177230_c() == this; ++dy) {
                        // The loop starts at pos itself and stops at the first block that is not
                        // this block, so a gap ends the column. Each removed block drops one item
                        // at its own height.
                        world.func_175698_g(new BlockPos(x, dy, z));
                        world.func_72838_d(new EntityItem(world, 0.5 + (double) x, 0.5 + (double) dy, 0.5 + (double) z, new ItemStack(this)));
                    }
                }
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                    EnumFacing facing, float hitX, float hitY, float hitZ) {
        // This runs on both sides and returns activateBlock's result. Both tiles shown return
        // false, and false is also returned when no marker tile is present.
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityAreaMarker) {
            TileEntityAreaMarker marker = (TileEntityAreaMarker) tile;
            return marker.activateBlock();
        }
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public int func_149745_a(Random rand) {
        return 1;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        // Returns false for every side and neighbour.
        return false;
    }

    /**
     * Holds the owner and the killer UUIDs. Subclasses decide the range, which rite effects are
     * blocked and which block they belong to.
     */
    public abstract static class TileEntityAreaMarker extends WitcheryTileEntity {
        private static final String OWNER_KEY = "WitcheryPlacer";
        /**
         * Any player listed here is never protected by this marker, whatever the ritual.
         */
        private final Set<UUID> killers = new HashSet<>();
        private UUID owner;

        @Override
        protected void initiate() {
            super.initiate();
            // Registration happens only on the server and only when the block at this tile's
            // position is getExpectedBlockType, so a tile under a different block never enters the
            // registry.
            if (!field_145850_b.field_72995_K && field_145850_b.func_180495_p(func_174877_v()).func_177230_c() == getExpectedBlockType()) {
                AreaMarkerRegistry.instance().add(this);
            }
        }

        @Override
        public void func_145843_s() {
            super.func_145843_s();

            if (!field_145850_b.field_72995_K) {
                // Keeps the registry from holding this tile once it is gone. remove also purges
                // any other entry at the same position in the same world.
                AreaMarkerRegistry.instance().remove(this);
            }
        }

        public abstract boolean activateBlock();

        public UUID getOwnerId() {
            return owner;
        }

        public void setOwnerId(UUID username) {
            this.owner = username;
        }

        public void addKiller(EntityPlayer player) {
            this.killers.add(player.func_110124_au());
        }

        public boolean checkIsProtected(EntityLivingBase entity, RiteEffect ritual) {
            if (this.isNear(entity)) {
                // An entity that is not a player can never count as a killer, so for it only the
                // ritual type decides.
                boolean killer = entity instanceof EntityPlayer && this.killers.contains(entity.func_110124_au());
                return this.isProtected(killer, ritual);
            }
            return false;
        }

        @Override
        public NBTTagCompound func_189515_b(NBTTagCompound nbtTag) {
            super.func_189515_b(nbtTag);

            if (getOwnerId() != null) {
                // The owner is written only when it is set, and it is read back only when the key
                // is present, so a null owner stays null across a save and load.
                nbtTag.func_186854_a(OWNER_KEY, getOwnerId());
            }

            // Killers are saved as a list of UUID strings under "Killers"; an empty set writes an
            // empty list.
            NBTTagList nbtKillers = new NBTTagList();

            for (UUID killer : this.killers) {
                nbtKillers.func_74742_a(new NBTTagString(killer.toString()));
            }

            nbtTag.func_74782_a("Killers", nbtKillers);

            return nbtTag;
        }

        @Override
        public void func_145839_a(NBTTagCompound nbtTag) {
            super.func_145839_a(nbtTag);

            if (nbtTag.func_186855_b(OWNER_KEY)) {
                this.owner = nbtTag.func_186857_a(OWNER_KEY);
            }

            // Type 8 selects string entries, matching the NBTTagString values written on save.
            // UUID.fromString throws IllegalArgumentException on a malformed entry.
            NBTTagList nbtKillers = nbtTag.func_150295_c("Killers", 8);
            int count = nbtKillers.func_74745_c();

            for (int i = 0; i < count; i++) {
                this.killers.add(UUID.fromString(nbtKillers.func_150307_f(i)));
            }
        }

        public abstract boolean isNear(EntityLivingBase entity);

        protected abstract boolean isProtected(boolean killer, RiteEffect ritual);

        protected abstract Block getExpectedBlockType();
    }

    public static class DirectedDecurse extends BlockAreaMarker {
        public DirectedDecurse() {
            super();
        }

        @Override
        protected TileEntityType<? extends TileEntityAreaMarker> getEntity() {
            return WitcheryTileEntities.DIRECTED_DECURSE;
        }
    }

    public static class TeleportDecurse extends BlockAreaMarker {
        public TeleportDecurse() {
            super();
        }

        @Override
        protected TileEntityType<? extends TileEntityAreaMarker> getEntity() {
            return WitcheryTileEntities.TELEPORT_DECURSE;
        }
    }

    public static class TileEntityAreaCurseProtect extends TileEntityAreaMarker {
        @Override
        public boolean activateBlock() {
            return false;
        }

        @Override
        protected boolean isProtected(boolean killer, RiteEffect ritual) {
            // Protects only players who are not killers, and any other entity, and only against a
            // null ritual or a RiteEffectCurseCreature. A RiteEffectTeleportEntity, for example,
            // passes through.
            return !killer && (ritual == null || ritual instanceof RiteEffectCurseCreature);
        }

        @Override
        public boolean isNear(EntityLivingBase entity) {
            // The distance uses the tile's own Y in place of the entity's, so only the horizontal
            // offset counts. A radius of 8, for example, gives a squared limit of 64.
            int r = WitcheryConfigOptions.decurseDirectedRadius;
            int rSq = r * r;
            boolean inRange = func_174877_v().func_177954_c(entity.field_70165_t, func_174877_v().func_177956_o(), entity.field_70161_v) <= rSq;
            // The entity must also be in the same dimension as the marker's world.
            return inRange && field_145850_b.field_73011_w.getDimension() == entity.field_71093_bK;
        }

        @Override
        protected Block getExpectedBlockType() {
            return WitcheryBlocks.DECURSE_DIRECTED;
        }
    }

    public static class TileEntityAreaTeleportPullProtect extends TileEntityAreaMarker {
        @Override
        public boolean activateBlock() {
            return false;
        }

        @Override
        protected boolean isProtected(boolean killer, RiteEffect ritual) {
            // Blocks a null ritual or a RiteEffectTeleportEntity, but never for a recorded killer.
            return !killer && (ritual == null || ritual instanceof RiteEffectTeleportEntity);
        }


        @Override
        public boolean isNear(EntityLivingBase entity) {
            // Uses its own configured radius; a radius of 16, for example, gives a squared limit
            // of 256.
            final int RADIUS = WitcheryConfigOptions.decurseTeleportPullRadius;
            final int RADIUS_SQ = RADIUS * RADIUS;
            boolean inRange = this.func_174877_v().func_177954_c(entity.field_70165_t, func_174877_v().func_177956_o(), entity.field_70161_v) <= RADIUS_SQ;
            return inRange && field_145850_b.field_73011_w.getDimension() == entity.field_71093_bK;
        }

        @Override
        protected Block getExpectedBlockType() {
            return WitcheryBlocks.DECURSE_TELEPORT;
        }
    }

    public static class AreaMarkerRegistry {
        /**
         * One static registry is shared by every world, which is why update compares worlds as
         * well as positions.
         */
        private static final AreaMarkerRegistry INSTANCE = new AreaMarkerRegistry();
        /**
         * Only server-side tiles end up here, because initiate and func_145843_s touch the
         * registry only off the client.
         */
        public final Set<TileEntityAreaMarker> tiles = new HashSet<>();

        public static AreaMarkerRegistry instance() {
            return INSTANCE;
        }

        private void add(TileEntityAreaMarker tile) {
            // Purging before adding keeps at most one registered marker per position and world.
            this.update(tile);
            this.tiles.add(tile);
        }

        private void remove(TileEntityAreaMarker tile) {
            // Removal also purges stale entries and any other marker left at the same position
            // in the same world.
            this.tiles.remove(tile);
            this.update(tile);
        }

        // Drops invalid entries and any entry at the same position in the same world as the given tile
        private void update(TileEntityAreaMarker tile) {
            this.tiles.removeIf(source -> source == null || source.func_145837_r() || (source.func_145831_w() == tile.func_145831_w() && source.func_174877_v().equals(tile.func_174877_v())));
        }

        /**
         * Returns true at the first marker that protects. With no markers, or none in range, it
         * returns false, and the HashSet's iteration order cannot change the result.
         */
        public boolean isProtectionActive(EntityLivingBase entity, RiteEffect ritual) {
            for (TileEntityAreaMarker tile : this.tiles) {
                if (tile.checkIsProtected(entity, ritual)) {
                    return true;
                }
            }

            return false;
        }
    }
}
