/*
 * Defines a wall-hung garland that entities can walk through. Its ticking tile entity, on the
 * server and once a second, finds every EntityVampire in a box around the block, weakens and slows
 * it, and pushes it horizontally away from the block's centre. The block stores only its
 * horizontal facing, chosen at placement and packed into the low two metadata bits.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockHorizontal
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.ITickable
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityVampire
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A garland of garlic hung on a wall: vampires near it are weakened and slowed, and turn back.
 */
class BlockGarlicGarland : BlockContainer(Material.PLANTS) {
    init {
        defaultState = blockState.baseState.withProperty(BlockHorizontal.FACING, EnumFacing.NORTH)
        setHardness(0.2f)
        setSoundType(SoundType.PLANT)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    class TileEntityGarlicGarland : TileEntity(), ITickable {
        override fun func_73660_a() {
            // On the client, and on all but every 20th world tick, the method returns at once, so
            // the scan runs once a second.
            if (world.isRemote || world.totalWorldTime % 20 != 0L) {
                return
            }

            // The block's unit box grown by RANGE on every side is 13 blocks wide, reaching from
            // pos minus 6 to pos plus 7 on each axis.
            for (vampire in world.getEntitiesWithinAABB(EntityVampire::class.java, AxisAlignedBB(pos).grow(RANGE))) {
                repel(vampire)
            }
        }

        private fun repel(vampire: EntityLivingBase) {
            // Amplifier 1 is level II. The effects last 60 ticks and are renewed every 20, so they
            // hold for as long as the vampire stays in range.
            vampire.addPotionEffect(PotionEffect(MobEffects.WEAKNESS, 60, 1))
            vampire.addPotionEffect(PotionEffect(MobEffects.SLOWNESS, 60, 1))
            val dx = vampire.posX - (pos.x + 0.5)
            val dz = vampire.posZ - (pos.z + 0.5)
            // The 0.1 floor keeps the division finite at the centre. For example, dx 3 and dz 4
            // give length 5 and a push of 0.3 and 0.4, while dx and dz of 0 give no push at all.
            val length = Math.max(Math.sqrt(dx * dx + dz * dz), 0.1)
            vampire.motionX += dx / length * 0.5
            vampire.motionZ += dz / length * 0.5
        }
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.GARLIC_GARLAND.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = NULL_AABB

    /**
     * Clicking the side of a wall uses that side as the facing; clicking a top or bottom face
     * falls back to the direction opposite the placer's.
     */
    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase): IBlockState =
        defaultState.withProperty(BlockHorizontal.FACING, if (facing.axis.isHorizontal) facing else placer.horizontalFacing.opposite)

    /**
     * The mask "meta and 3" keeps only the low two bits, so any metadata maps to one of the four
     * horizontal facings.
     */
    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.byHorizontalIndex(meta and 3))

    override fun getMetaFromState(state: IBlockState) = state.getValue(BlockHorizontal.FACING).horizontalIndex

    override fun createBlockState() = BlockStateContainer(this, BlockHorizontal.FACING)

    companion object {
        const val RANGE = 6.0
    }
}
