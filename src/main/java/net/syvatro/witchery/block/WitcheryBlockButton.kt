/*
 * Makes a button that carries a cursed-block tile entity. A press on the server asks that tile to
 * apply its curse to the presser; the button powers up only if the tile is missing or reports
 * success. It then clicks, updates its neighbours and schedules a tick, in which updateTick
 * releases it. Facing and the pressed flag are packed into metadata, the shape is shallower while
 * pressed, and the block drops the plain button of its material.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockContainer
import net.minecraft.block.BlockDirectional
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyBool
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * A cursed wooden or stone button: it works as a button, but whoever presses it first takes the
 * brew cursed into it. It drops the plain button.
 */
class WitcheryBlockButton(private val wooden: Boolean) : BlockContainer(Material.CIRCUITS) {
    companion object {
        /**
         * FACING points away from the block the button is mounted on; that mount sits at
         * pos.offset(FACING.opposite).
         */
        @JvmField val FACING = BlockDirectional.FACING
        @JvmField val POWERED: PropertyBool = PropertyBool.create("powered")
    }

    init {
        // Starts unpressed and facing north; placement then sets the real facing.
        defaultState = blockState.baseState.withProperty(FACING, EnumFacing.NORTH).withProperty(POWERED, false)
        setHardness(0.5f)
        setSoundType(if (wooden) SoundType.WOOD else SoundType.STONE)
        // Random ticks are off, so only the tick scheduled on a press releases the button.
        setTickRandomly(false)
    }

    private val original get() = if (wooden) Blocks.WOODEN_BUTTON else Blocks.STONE_BUTTON

    /** Wooden buttons stay pressed longer, as the plain ones do. */
    override fun tickRate(world: World) = if (wooden) 30 else 20

    /**
     * Each button gets a cursed-block tile entity, which is read again on every press.
     */
    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.CURSED_BLOCK.create()

    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = NULL_AABB

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos): AxisAlignedBB {
        // A pressed button sticks out 1/16 of a block instead of 2/16; for example, a pressed EAST
        // button spans x from 0 to 0.0625, flat against its mount on the west side.
        val depth = if (state.getValue(POWERED)) 0.0625 else 0.125
        return when (state.getValue(FACING)) {
            EnumFacing.EAST -> AxisAlignedBB(0.0, 0.375, 0.3125, depth, 0.625, 0.6875)
            EnumFacing.WEST -> AxisAlignedBB(1.0 - depth, 0.375, 0.3125, 1.0, 0.625, 0.6875)
            EnumFacing.SOUTH -> AxisAlignedBB(0.3125, 0.375, 0.0, 0.6875, 0.625, depth)
            EnumFacing.NORTH -> AxisAlignedBB(0.3125, 0.375, 1.0 - depth, 0.6875, 0.625, 1.0)
            // UP sits on the floor, and the else branch, DOWN, hangs from the ceiling.
            EnumFacing.UP -> AxisAlignedBB(0.3125, 0.0, 0.375, 0.6875, depth, 0.625)
            else -> AxisAlignedBB(0.3125, 1.0 - depth, 0.375, 0.6875, 1.0, 0.625)
        }
    }

    override fun onBlockActivated(world: World, pos: BlockPos, state: IBlockState, player: EntityPlayer, hand: EnumHand, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float): Boolean {
        // A press while already powered is taken without applying the curse again or rescheduling
        // the release.
        if (state.getValue(POWERED)) {
            return true
        }

        if (!world.isRemote) {
            val tile = WitcheryTileEntities.CURSED_BLOCK.getAt(world, pos)
            // A missing tile makes it act as a plain button; when applyToEntityAndDestroy returns
            // false, the press is used up but the button stays unpressed.
            if (tile == null || tile.applyToEntityAndDestroy(player)) {
                // Flag 3 causes a block update and sends the new state to clients.
                world.setBlockState(pos, state.withProperty(POWERED, true), 3)
                world.playSound(null, pos, if (wooden) SoundEvents.BLOCK_WOOD_BUTTON_CLICK_ON else SoundEvents.BLOCK_STONE_BUTTON_CLICK_ON, SoundCategory.BLOCKS, 0.3f, 0.6f)
                notifyNeighbors(world, pos, state.getValue(FACING))
                // The release comes 30 ticks later for wood and 20 for stone, in updateTick.
                world.scheduleUpdate(pos, this, tickRate(world))
            }
        }
        return true
    }

    override fun updateTick(world: World, pos: BlockPos, state: IBlockState, rand: Random) {
        // POWERED is checked again because the state may have changed before the scheduled tick
        // arrives.
        if (!world.isRemote && state.getValue(POWERED)) {
            world.setBlockState(pos, state.withProperty(POWERED, false), 3)
            world.playSound(null, pos, if (wooden) SoundEvents.BLOCK_WOOD_BUTTON_CLICK_OFF else SoundEvents.BLOCK_STONE_BUTTON_CLICK_OFF, SoundCategory.BLOCKS, 0.3f, 0.5f)
            notifyNeighbors(world, pos, state.getValue(FACING))
        }
    }

    override fun breakBlock(world: World, pos: BlockPos, state: IBlockState) {
        // When a pressed button is removed, its neighbours and its mount are told, so they drop
        // the signal.
        if (state.getValue(POWERED)) {
            notifyNeighbors(world, pos, state.getValue(FACING))
        }
        super.breakBlock(world, pos, state)
    }

    private fun notifyNeighbors(world: World, pos: BlockPos, facing: EnumFacing) {
        // The blocks around the mount are updated too, since strong power reaches them through the
        // mount.
        world.notifyNeighborsOfStateChange(pos, this, false)
        world.notifyNeighborsOfStateChange(pos.offset(facing.opposite), this, false)
    }

    /**
     * While pressed, it gives weak power of 15 on every side.
     */
    override fun getWeakPower(state: IBlockState, access: IBlockAccess, pos: BlockPos, side: EnumFacing) = if (state.getValue(POWERED)) 15 else 0

    /**
     * Strong power goes only to the side equal to FACING, which charges the mount block.
     */
    override fun getStrongPower(state: IBlockState, access: IBlockAccess, pos: BlockPos, side: EnumFacing) =
        if (state.getValue(POWERED) && state.getValue(FACING) == side) 15 else 0

    override fun canProvidePower(state: IBlockState) = true

    /**
     * The button takes the clicked face as its facing, so it rests against the clicked block.
     */
    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase): IBlockState =
        defaultState.withProperty(FACING, facing)

    /**
     * The item dropped is the plain vanilla button, not this cursed block.
     */
    override fun getItemDropped(state: IBlockState, rand: Random, fortune: Int): Item = Item.getItemFromBlock(original)

    /**
     * Bits 0 to 2 hold the facing index and bit 3 the pressed flag; meta 13 is 8 + 5, which means
     * pressed and facing EAST.
     */
    override fun getStateFromMeta(meta: Int): IBlockState = defaultState.withProperty(FACING, EnumFacing.byIndex(meta and 7)).withProperty(POWERED, meta and 8 != 0)

    /**
     * This is the reverse of getStateFromMeta: a pressed EAST button gives 5 or 8, which is 13.
     */
    override fun getMetaFromState(state: IBlockState) = state.getValue(FACING).index or (if (state.getValue(POWERED)) 8 else 0)

    override fun createBlockState() = BlockStateContainer(this, FACING, POWERED)
}
