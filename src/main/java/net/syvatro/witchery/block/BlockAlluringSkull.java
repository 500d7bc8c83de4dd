/*
 * Defines a skull block that, on the server, is lit by using it with a NECRO_STONE in hand and
 * turned back into an item by a second such use. Its lit flag and its facing live in the ON and
 * FACING state properties, which are packed into metadata. The static allure method stands apart
 * from those handlers. It takes a position and a quadrant number from its caller, scans one of
 * eight boxes around that position for UNDEAD creatures, and gives each of them a path to the
 * position. Each block carries a tile entity created from WitcheryTileEntities.ALLURING_SKULL.
 */
package net.syvatro.witchery.block;

import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.Path;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

import org.jetbrains.annotations.Nullable;

public class BlockAlluringSkull extends BlockContainer {
    /**
     * Set true by the first NECRO_STONE use and stored as bit 8 of the metadata.
     */
    public static final PropertyBool ON = PropertyBool.func_177716_a("on");
    private static final PropertyDirection FACING = BlockDirectional.field_176387_N;
    /**
     * A centred floor box, half a block wide and half a block tall, used for any FACING other than
     * the four horizontal ones.
     */
    private static final AxisAlignedBB DEFAULT_AABB = new AxisAlignedBB(0.25, 0.0, 0.25, 0.75, 0.5, 0.75);
    /**
     * Each wall box is half a block deep and raised from y 0.25 to 0.75: NORTH takes z 0.5 to 1.0,
     * SOUTH takes z 0 to 0.5, and WEST and EAST do the same along X.
     */
    private static final AxisAlignedBB NORTH_AABB = new AxisAlignedBB(0.25, 0.25, 0.5, 0.75, 0.75, 1.0);
    private static final AxisAlignedBB SOUTH_AABB = new AxisAlignedBB(0.25, 0.25, 0.0, 0.75, 0.75, 0.5);
    private static final AxisAlignedBB WEST_AABB = new AxisAlignedBB(0.5, 0.25, 0.25, 1.0, 0.75, 0.75);
    private static final AxisAlignedBB EAST_AABB = new AxisAlignedBB(0.0, 0.25, 0.25, 0.5, 0.75, 0.75);
    public BlockAlluringSkull() {
        super(Material.field_151594_q);
        this.func_180632_j(this.func_176223_P()
                                            .func_177226_a(FACING, EnumFacing.NORTH)
                                            .func_177226_a(ON, false));
        this.func_149715_a(0.5f);
        this.func_149672_a(SoundType.field_185851_d);
        this.func_149722_s();
        this.func_149752_b(1000.0f);
        this.func_149647_a(WitcheryGeneralItems.TAB);
    }

    /**
     * Any quad value is accepted: 0 to 6 pick a specific box, and everything else, including
     * negative numbers, uses the default box.
     */
    public static void allure(World world, BlockPos pos, int quad) {
        double posX = pos.func_177958_n();
        double posY = pos.func_177956_o();
        double posZ = pos.func_177952_p();
        // Each box reaches r = 64 blocks along both X and Z from the position, one quarter of a
        // 128 by 128 square, and dy = 10 blocks vertically.
        float r = 64.0f;
        float dy = 10.0f;
        AxisAlignedBB box;
        switch (quad) {
            // Quads 0 to 3 span posY - 10 up to posY, at and below the position: 0 is +X/-Z, 1 is
            // -X/-Z, 2 is +X/+Z and 3 is -X/+Z.
            case 0: {
                box = new AxisAlignedBB(posX, posY - dy, posZ - r, posX + r, posY, posZ);
                break;
            }
            case 1: {
                box = new AxisAlignedBB(posX - r, posY - dy, posZ - r, posX, posY, posZ);
                break;
            }
            case 2: {
                box = new AxisAlignedBB(posX, posY - dy, posZ, posX + r, posY, posZ + r);
                break;
            }
            case 3: {
                box = new AxisAlignedBB(posX - r, posY - dy, posZ, posX, posY, posZ + r);
                break;
            }
            // Quads 4 to 7 span posY + 1 to posY + 10, above the position: 4 is -X/-Z, 5 is +X/+Z,
            // 6 is -X/+Z, and the default is +X/-Z.
            case 4: {
                box = new AxisAlignedBB(posX - r, posY + 1.0, posZ - r, posX, posY + dy, posZ);
                break;
            }
            case 5: {
                box = new AxisAlignedBB(posX, posY + 1.0, posZ, posX + r, posY + dy, posZ + r);
                break;
            }
            case 6: {
                box = new AxisAlignedBB(posX - r, posY + 1.0, posZ, posX, posY + dy, posZ + r);
                break;
            }
            default: {
                box = new AxisAlignedBB(posX, posY + 1.0, posZ - r, posX + r, posY + dy, posZ);
            }
        }
        List<EntityCreature> entities = world.func_72872_a(EntityCreature.class, box);
        for (EntityCreature mob : entities) {
            // Skips creatures whose attribute is not UNDEAD, and also those for which func_75492_a
            // toward the raw block coordinates returns true, so only the remaining undead are
            // given a new path.
            if (mob.func_70668_bt() != EnumCreatureAttribute.UNDEAD || mob.func_70661_as().func_75492_a(posX, posY, posZ, 1.0)) continue;
            Path path = mob.func_70661_as().func_179680_a(pos);
            // A null path means no route to pos was produced, and that mob is left untouched.
            if (path == null) continue;
            mob.func_70661_as().func_75484_a(path, mob.func_70689_ay());
        }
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
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the server handles the stone. On the client, and on the server with any other item
        // or an empty hand, the call falls through to the superclass result.
        if (!world.field_72995_K) {
            ItemStack itemstack = player.func_184586_b(hand);
            if (!itemstack.func_190926_b() && itemstack.func_77973_b() == WitcheryIngredientItems.NECRO_STONE) {
                if (!state.func_177229_b(ON)) {
                    // The pitch 0.4 / (rand * 0.4 + 0.8) stays within (0.333, 0.5]: a rand of 0
                    // gives 0.5, and a rand near 1 gives about 0.333.
                    world.func_184148_a(null, (double)pos.func_177958_n() + 0.5, (double)pos.func_177956_o() + 0.3, (double)pos.func_177952_p() + 0.5, 
                            SoundEvents.field_187860_ff, player.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f));
                    // The particle packet is centred on the same point as the sound, 0.5 in from
                    // the block's X and Z and 0.3 up.
                    WitcheryNetworkChannel.sendToAllAround(new PacketParticles(0.5 + (double) pos.func_177958_n(), 0.3 + (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5, 0.5f, 0.5f, EnumParticleTypes.FLAME), world, (double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 0.3, (double) pos.func_177952_p() + 0.5);
                    // Only ON changes; FACING is kept from the current state.
                    world.func_175656_a(pos, state.func_177226_a(ON, true));
                } else {
                    world.func_184148_a(null, (double)pos.func_177958_n() + 0.5, (double)pos.func_177956_o() + 0.3, (double)pos.func_177952_p() + 0.5, 
                            SoundEvents.field_187862_fg, player.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f));
                    WitcheryNetworkChannel.sendToAllAround(new PacketParticles(0.5 + (double) pos.func_177958_n(), 0.3 + (double) pos.func_177956_o(), (double) pos.func_177952_p() + 0.5, 0.5f, 0.5f, EnumParticleTypes.EXPLOSION_NORMAL), world, (double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 0.3, (double) pos.func_177952_p() + 0.5);
                    // A lit skull is removed and an item of WitcheryBlocks.ALLURING_SKULL is
                    // spawned 0.8 above the base. Neither branch of this handler changes the held
                    // stack.
                    world.func_175698_g(pos);
                    world.func_72838_d(
                            new EntityItem(world, 0.5 + (double) pos.func_177958_n(), 0.8 + (double) pos.func_177956_o(), 0.5 + (double) pos.func_177952_p(),
                                    new ItemStack(WitcheryBlocks.ALLURING_SKULL)));
                }
                // Reports the use as handled in both the lighting branch and the pick-up branch.
                return true;
            }
        }
        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // Only NORTH, SOUTH, WEST and EAST choose a wall box; every other facing falls through to
        // DEFAULT_AABB.
        switch (state.func_177229_b(FACING)) {
            case NORTH: {
                return NORTH_AABB;
            }
            case SOUTH: {
                return SOUTH_AABB;
            }
            case WEST: {
                return WEST_AABB;
            }
            case EAST: {
                return EAST_AABB;
            }
        }
        return DEFAULT_AABB;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Facing is derived from the placer alone through func_174811_aO and func_176734_d. The
        // clicked face and the hit point are ignored, and placer is dereferenced, so it must not
        // be null.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }


    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Returns one plain item of this block, which carries none of the ON or FACING state.
        return new ItemStack(this);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // The low three bits hold the facing index and bit 8 holds ON. For example, index 3 with
        // ON true encodes as 3 | 8 = 11.
        return state.func_177229_b(FACING).func_176745_a() | (state.func_177229_b(ON) ? 8 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Decoding reverses the packing: meta 11 gives 11 & 7 = 3 for the facing and 11 & 8 = 8 >
        // 0, so ON is true; meta 3 gives the same facing with ON false.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 0x7)).func_177226_a(ON, (meta & 8) > 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Both properties must be listed here, because every other method reads or sets FACING and
        // ON on this block's states.
        return new BlockStateContainer.Builder(this).add(FACING, ON).build();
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
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        // Every face reports UNDEFINED, whatever the state or side.
        return BlockFaceShape.UNDEFINED;
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.ALLURING_SKULL.create();
    }
}
