/*
 * Defines a statue block with a horizontal facing and an owner kept in its
 * TileEntityStatueGoddess, whose use clears curses and some effects from the player. On placement
 * a facing derived from the placer's yaw is stored, and when world.field_72995_K is false a
 * placing player's name becomes the owner. Clicking lets a player with field_75098_d, or the owner
 * while func_70093_af holds, remove the stacked statue blocks upward, dropping one item each.
 * Facing converts to and from metadata, rotation and mirroring through FACING alone.
 */
package net.syvatro.witchery.block;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityStatueGoddess;
import net.syvatro.witchery.extensions.LivingExtendedData;
import net.syvatro.witchery.init.WitcheryDataExtensions;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.rite.curse.Curse;

public class BlockStatueGoddess extends BlockContainer {
    private static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
    /**
     * Spans x 0 to 1, y 0 to 2 and z 0.1 to 0.9, so the box reaches one block above the statue's
     * position; it is fixed and does not turn with FACING.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0.1f, 1, 2, 0.9f);

    public BlockStatueGoddess() {
        super(Material.field_151576_e);

        func_149647_a(WitcheryGeneralItems.TAB);
        // NORTH is the default; func_176203_a falls back to the same value for vertical metadata.
        func_180632_j(func_176194_O().func_177621_b()
            .func_177226_a(FACING, EnumFacing.NORTH));
        func_149711_c(2.5F);
        func_149722_s();
        func_149752_b(1000);
        func_149672_a(SoundType.field_185851_d);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // func_180633_a, when it runs for the same placer, writes a yaw-derived facing over this
        // one.
        return func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Quarter index from yaw: yaw*4/360 plus 0.5, floored, then masked with 3 so negative yaw
        // wraps; yaw 90 gives floor(1.5) = 1, yaw -90 gives floor(-0.5) = -1 and -1 & 3 = 3. The
        // index passes through func_176731_b and then func_176734_d before being written.
        world.func_175656_a(pos, state.func_177226_a(FACING, EnumFacing.func_176731_b((MathHelper.func_76128_c((double) (placer.field_70177_z * 4F / 360F) + 0.5D) & 3)).func_176734_d()));

        // A missing tile or a non-player placer leaves the statue without an owner.
        if (!world.field_72995_K && placer instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) placer;
            TileEntityStatueGoddess tile = WitcheryTileEntities.GODDESS_STATUE.getAt(world, pos);
            if (tile != null)
                tile.setOwner(player.func_70005_c_());
        }
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing enumfacing = EnumFacing.func_82600_a(meta);

        // func_82600_a can decode to a Y-axis facing; mapping those to NORTH keeps FACING
        // horizontal.
        if (enumfacing.func_176740_k() == EnumFacing.Axis.Y)
            enumfacing = EnumFacing.NORTH;

        return func_176223_P().func_177226_a(FACING, enumfacing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumFacing direction = state.func_177229_b(FACING);
        // Written with func_176745_a, the index func_82600_a reads back, so a horizontal facing
        // round-trips.
        return direction.func_176745_a();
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
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(FACING).build();
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        if (!world.field_72995_K) {
            TileEntityStatueGoddess tile = WitcheryTileEntities.GODDESS_STATUE.getAt(world, pos);

            // Owner match compares the clicking player's name with tile.getOwner(); a missing tile
            // blocks removal for everyone.
            if (tile != null && (player.field_71075_bZ.field_75098_d || ((player.func_70005_c_().equals(tile.getOwner())) && player.func_70093_af()))) {
                // Walks up from the clicked position while the block is still this statue,
                // clearing each position and spawning one item at its centre, so three stacked
                // blocks give three items. Blocks below the clicked one stay.
                for (BlockPos p = pos; world.func_180495_p(p).func_177230_c() == this; p = p.func_177984_a()) {
                    world.func_175698_g(p);
                    world.func_72838_d(new EntityItem(world, 0.5 + p.func_177958_n(), 0.5 + p.func_177956_o(), 0.5 + p.func_177952_p(), new ItemStack(this)));
                }
            }
        }
    }

    @Override
    @SuppressWarnings("Duplicates")
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only this side does anything and always returns true; the other side returns the
        // superclass result.
        if (!world.field_72995_K) {
            LivingExtendedData livingData = WitcheryDataExtensions.LIVING.get(player);

            // With no curses the player only hears a sound; the effect removal below is skipped
            // too.
            if (!livingData.getCurses().isEmpty()) {
                boolean cured = false;

                // Checks every registered curse and removes each one the player has, sending one
                // blue message keyed curse.<namespace>.<path>.goddess_removal per curse.
                for (Map.Entry<? extends ResourceLocation, ? extends Curse> entry : Curse.REGISTRY) {
                    if (livingData.getCurses().containsKey(entry.getValue())) {
                        livingData.getCurses().removeInt(entry.getValue());
                        player.func_145747_a(new TextComponentTranslation("curse." + entry.getKey().func_110624_b() + "." + entry.getKey().func_110623_a() + ".goddess_removal").func_150255_a(new Style().func_150238_a(TextFormatting.BLUE)));
                        cured = true;
                    }
                }

                // Sync happens once, after the loop, and only if something was removed.
                if (cured) {
                    livingData.syncCurses();
                }

                // Each of these five effects is removed only if active; this runs whenever the
                // curse map was non-empty, even if no registry entry matched.
                if (player.func_70644_a(MobEffects.field_76436_u))
                    player.func_184589_d(MobEffects.field_76436_u);
                if (player.func_70644_a(MobEffects.field_76437_t))
                    player.func_184589_d(MobEffects.field_76437_t);
                if (player.func_70644_a(MobEffects.field_76440_q))
                    player.func_184589_d(MobEffects.field_76440_q);
                if (player.func_70644_a(MobEffects.field_76419_f))
                    player.func_184589_d(MobEffects.field_76419_f);
                if (player.func_70644_a(MobEffects.field_76421_d))
                    player.func_184589_d(MobEffects.field_76421_d);

                // Pitch is 0.4 over a random value in [0.8, 1.2), so it lies between about 0.33
                // and 0.5.
                player.func_184185_a(SoundEvents.field_187646_bt, 0.5F, 0.4F / (player.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
                WitcheryNetworkChannel.sendToAllTracking(new PacketParticles(player.field_70165_t, player.field_70163_u, player.field_70161_v, 1.0F, 2.0F, EnumParticleTypes.SPELL_INSTANT), player);
            } else {
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
            }

            return true;
        } else {
            return super.func_180639_a(world, pos, state, player, hand, side, hitX, hitY, hitZ);
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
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

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Callers fetch this tile back with getAt and handle null.
        return WitcheryTileEntities.GODDESS_STATUE.create();
    }
}
