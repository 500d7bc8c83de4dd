/*
 * An unbreakable plant block with no collision box; on the server it teleports any living entity
 * inside it to a random standing spot up to 500 blocks away on x and z. A tile entity stores the
 * name of the player who placed it. Only that player, or a player in creative mode, can remove it
 * by left-clicking, which also removes and drops every bramble stacked directly above. Clients
 * show drifting portal particles.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityVoidBramble;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.item.ingredients.WitcheryIngredientItem;

public class BlockVoidBramble extends BlockContainer {
    /**
     * Selection box inset by 0.05 on x and z at full height; it is only an outline, because the
     * collision box below is empty.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.050000011920928955, 0, 0.050000011920928955, 0.95f, 1, 0.95f);

    public BlockVoidBramble() {
        super(Material.PLANTS);
        // Mining cannot break the block, so onBlockClicked is the only removal path here.
        setBlockUnbreakable();
        setResistance(1000);
        setLightLevel(0.125f);
        setSoundType(SoundType.PLANT);
        setCreativeTab(WitcheryGeneralItems.GROUP);
    }

    /**
     * Distance must be positive, since Random.nextInt throws on a bound of zero or less.
     */
    public static void teleportRandomly(World world, BlockPos pos, Entity entity, int distance) {
        int doubleDistance = distance * 2;
        // Each offset is nextInt(2d) - d, so it lies in [-d, d-1]; with 500 that is -500 to 499.
        pos = pos.add(world.rand.nextInt(doubleDistance) - distance, 0, world.rand.nextInt(doubleDistance) - distance);
        // The climb cap comes from the starting height plus 64, limited to 250.
        int maxY = Math.min(pos.getY() + 64, 250);
        // Drops to the first solid block, or to y = -1 if the column has none.
        while (!world.getBlockState(pos).getMaterial().isSolid() && pos.getY() >= 0) {
            pos = pos.down();
        }
        // Rises until it finds a solid, non-bedrock block with three air blocks above, so the
        // entity has headroom.
        while ((!world.getBlockState(pos).getMaterial().isSolid() || world.getBlockState(pos).getBlock() == Blocks.BEDROCK || !world.isAirBlock(pos.up()) || !world.isAirBlock(pos.up(2)) || !world.isAirBlock(pos.up(3))) && pos.getY() < maxY) {
            pos = pos.up();
        }

        // If the climb hit the cap or never got above y = 0, no teleport happens; otherwise the
        // entity lands on top of the found block.
        if (pos.getY() > 0 && pos.getY() < maxY) {
            WitcheryIngredientItem.teleportToLocation(pos.up(), world.provider.getDimension(), entity, true);
        }
    }

    @Override
    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return NULL_AABB;
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) {
        return false;
    }

    @Override
    public boolean isFullCube(IBlockState state) {
        return false;
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Runs only on the server and only for living entities, so dropped items are not moved.
        if (!world.isRemote && entity instanceof EntityLivingBase) {
            teleportRandomly(world, pos, entity, 500);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void randomDisplayTick(IBlockState stateIn, World world, BlockPos pos, Random rand) {
        if (rand.nextBoolean()) {
            double particleX = pos.getX() + rand.nextFloat();
            // Height falls between 0.65 and 0.95 above the block base; the particles get a
            // downward velocity of -1.2.
            double particleY = pos.getY() + 0.15f + (rand.nextFloat() * 0.3f) + 0.5;
            double particleZ = pos.getZ() + rand.nextFloat();
            world.spawnParticle(EnumParticleTypes.PORTAL, particleX, particleY, particleZ, 0, -1.2, 0);
        }
    }

    @Override
    public void onBlockClicked(World world, BlockPos pos, EntityPlayer player) {
        if (!world.isRemote) {
            TileEntityVoidBramble tile = WitcheryTileEntities.VOID_BRAMBLE.getAt(world, pos);
            // If the tile entity is missing, not even a creative player can remove the block.
            if (tile != null && (player.capabilities.isCreativeMode || player.getName().equals(tile.getOwner()))) {
                BlockPos checkPos = pos;
                // Removes the column upward and stops at the first block that is not this bramble,
                // dropping one item for each removed block.
                while (world.getBlockState(checkPos).getBlock() == this) {
                    world.setBlockToAir(checkPos);
                    world.spawnEntity(new EntityItem(world, 0.5 + checkPos.getX(), 0.5 + checkPos.getY(), 0.5 + checkPos.getZ(), new ItemStack(this)));
                    checkPos = checkPos.up();
                }
            }
        }
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, EntityLivingBase entity, ItemStack stack) {
        // The owner is set only when a player places the block; other placers leave it unset.
        if (!world.isRemote && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            TileEntityVoidBramble tile = WitcheryTileEntities.VOID_BRAMBLE.getAt(world, pos);
            if (tile != null) {
                tile.setOwner(player.getName());
            }
        }
    }

    @Override
    public TileEntity createNewTileEntity(World world, int metadata) {
        return WitcheryTileEntities.VOID_BRAMBLE.create();
    }

    @Override
    public EnumBlockRenderType getRenderType(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }
}
