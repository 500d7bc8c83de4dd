/*
 * Defines a wall-mounted block with a tile entity that gives dream or nightmare potion effects
 * through applyEffect. The block state holds only FACING. Placement sets FACING from the placer,
 * rotation and mirroring remap it, and metadata stores it so the state survives saving. FACING
 * also chooses a thin selection box pressed against one side, while the collision box is a single
 * shared constant. Callers pass the dream and enhanced flags to applyEffect, which combines them
 * with the constructor's potions, duration and modifier.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockHorizontal
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumRarity
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.Mirror
import net.minecraft.util.Rotation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityDreamWeaver
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * modifier may be null, and applyEffect only compares it with LONGER_DREAMS, so null and the other
 * two values behave the same there.
 */
class BlockDreamWeaver(private val dreamPotion: Potion, private val nightmarePotion: Potion, private val duration: Int, val modifier: Modifier?) : BlockContainer(Material.field_151582_l) {
    enum class Modifier {
        LONGER_DREAMS,
        CAUSES_NIGHTMARES,
        ENHANCED_DREAMS
    }

    init {
        // The default state faces NORTH until placement replaces it.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH))
        this.func_149649_H()
        this.func_149711_c(1f)
        this.func_149672_a(SoundType.field_185848_a)
        this.func_149647_a(WitcheryGeneralItems.TAB)
    }

    /**
     * This method and the placed-by callback below derive FACING from the same call on the placer,
     * so the state written after placement matches the state chosen here.
     */
    override fun func_180642_a(worldIn: World, position: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase): IBlockState =
            func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d())

    override fun func_185499_a(state: IBlockState, rot: Rotation): IBlockState =
            state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING) as EnumFacing))

    override fun func_185471_a(state: IBlockState, mirroring: Mirror): IBlockState =
            state.func_185907_a(mirroring.func_185800_a(state.func_177229_b(FACING) as EnumFacing))

    override fun func_180633_a(world: World, pos: BlockPos, state: IBlockState, placer: EntityLivingBase, stack: ItemStack) {
        val facing = placer.func_174811_aO()
        world.func_175656_a(pos, state.func_177226_a(FACING, facing.func_176734_d()))
    }

    /**
     * Only the low two bits of meta are read, so meta 6 reads as index 2; the method below writes
     * the index this call reads back.
     */
    override fun func_176203_a(meta: Int): IBlockState {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta and 3))
    }

    override fun func_176201_c(state: IBlockState): Int {
        return (state.func_177229_b(FACING) as EnumFacing).func_176736_b()
    }

    override fun func_180661_e(): BlockStateContainer {
        return BlockStateContainer.Builder(this).add(FACING).build()
    }

    /**
     * Each box is 0.5 wide, 0.87 tall and 0.08 deep against one side: NORTH uses z 0.92 to 1.0,
     * SOUTH z 0 to 0.08, WEST x 0.92 to 1.0 and EAST x 0 to 0.08. Any other facing falls back to
     * the superclass box.
     */
    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        when (state.func_177229_b(FACING) as EnumFacing) {
            EnumFacing.NORTH -> return NORTH_AABB
            EnumFacing.SOUTH -> return SOUTH_AABB
            EnumFacing.WEST -> return WEST_AABB
            EnumFacing.EAST -> return EAST_AABB
            else -> {}
        }
        return super.func_185496_a(state, source, pos)
    }

    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos): AxisAlignedBB? {
        return Block.field_185506_k
    }

    override fun func_149686_d(state: IBlockState) = false
    override fun func_176205_b(worldIn: IBlockAccess, pos: BlockPos) = true

    override fun func_149662_c(state: IBlockState) = false

    override fun func_180664_k() = BlockRenderLayer.CUTOUT

    override fun func_149645_b(state: IBlockState) = EnumBlockRenderType.MODEL

    /**
     * Each call asks the registry for a new tile entity, and func_149915_a delegates here, so both
     * paths give the same type.
     */
    override fun createNewTileEntity(worldIn: World, meta: Int): TileEntityDreamWeaver? = WitcheryTileEntities.DREAM_WEAVER.create()

    override fun func_149915_a(worldIn: World, meta: Int): TileEntity? = createNewTileEntity(worldIn, meta)

    /**
     * 20 * 60 * 2 = 2400. With duration 6000, an enhanced dream lasts 8400 at amplifier 0 under
     * LONGER_DREAMS; otherwise it lasts 3600 at amplifier 1. A plain dream uses duration at
     * amplifier 0. A nightmare keeps duration and takes amplifier 1 only when enhanced.
     */
    fun applyEffect(player: EntityPlayer, isDream: Boolean, isEnhanced: Boolean) {
        if (isDream) {
            if (isEnhanced) {
                player.func_70690_d(PotionEffect(dreamPotion, if (modifier == Modifier.LONGER_DREAMS) duration + 20 * 60 * 2 else duration - 20 * 60 * 2, if (modifier == Modifier.LONGER_DREAMS) 0 else 1))
            } else {
                player.func_70690_d(PotionEffect(dreamPotion, duration, 0))
            }
        } else {
            player.func_70690_d(PotionEffect(nightmarePotion, duration, if (isEnhanced) 1 else 0))
        }
    }

    /**
     * Item form of the block; it only sets the rarity to UNCOMMON.
     */
    class WeaverItem(block: Block) : ItemBlock(block) {
        override fun func_77613_e(stack: ItemStack) = EnumRarity.UNCOMMON
    }

    companion object {
        private val FACING = BlockHorizontal.field_185512_D

        private val NORTH_AABB = AxisAlignedBB(0.25, 0.0, 0.92, 0.75, 0.87, 1.0)
        private val SOUTH_AABB = AxisAlignedBB(0.25, 0.0, 0.0, 0.75, 0.87, 0.08)
        private val WEST_AABB = AxisAlignedBB(0.92, 0.0, 0.25, 1.0, 0.87, 0.75)
        private val EAST_AABB = AxisAlignedBB(0.0, 0.0, 0.25, 0.08, 0.87, 0.75)
    }
}
