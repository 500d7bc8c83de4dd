/*
 * Animates a lid angle between 0 and 1 on each tick, driven by block metadata bits. Only a part
 * with bit 8 clear acts. It reads bit 4 as open or closed and moves its own lid with sounds. It
 * also moves, silently, the lid of the coffin tile entity at the neighbouring position picked by
 * the lower two bits, so both parts share one motion.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.block.state.IBlockState
import net.minecraft.init.SoundEvents
import net.minecraft.item.EnumDyeColor
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumFacing
import net.minecraft.util.ITickable
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockCoffin
import net.syvatro.witchery.init.WitcheryTileEntities

class TileEntityCoffin : TileEntity(), ITickable {
    /**
     * In a world, the color comes from func_145838_q cast to BlockCoffin, and the cast throws for
     * any other block; the stored field is used only without a world.
     */
    var color: EnumDyeColor = EnumDyeColor.WHITE
        get() = if (hasWorld()) (func_145838_q() as BlockCoffin).color else field

    var lidAngle = 0f
    /**
     * Holds the angle from before the latest step.
     */
    var prevLidAngle = 0f

    override fun update() {
        if ((blockMetadata and 8) == 0) {
            val isOpen = (blockMetadata and 4) != 0

            updateAngle(isOpen, true)

            // The lower two bits hold the facing; the neighbouring part follows the lid silently
            val data = WitcheryTileEntities.COFFIN.getAt(
                world,
                pos.offset(EnumFacing.byHorizontalIndex(blockMetadata and 3))
            )

            data?.updateAngle(isOpen, false)
        }
    }

    private fun updateAngle(isOpen: Boolean, playSound: Boolean) {
        prevLidAngle = lidAngle

        // The open sound plays only on the first step away from fully closed.
        if (playSound && isOpen && lidAngle == 0f) {
            world.playSound(
                null, pos, SoundEvents.BLOCK_CHEST_OPEN, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.1f + 0.9f
            )
        }

        if (!isOpen && lidAngle > 0f || isOpen && lidAngle < 1f) {
            val oldAngle = lidAngle

            // Steps 0.1 per tick, so a full swing takes about ten ticks.
            lidAngle += if (isOpen) 0.1f else -0.1f
            lidAngle = lidAngle.coerceAtMost(1f)

            // The close sound plays on the tick the lid drops below half, e.g. from 0.5 to 0.4.
            if (playSound && lidAngle < 0.5f && oldAngle >= 0.5f) {
                world.playSound(
                    null, pos, SoundEvents.BLOCK_CHEST_CLOSE, SoundCategory.BLOCKS, 0.5f, world.rand.nextFloat() * 0.1f + 0.9f
                )
            }

            // The lower clamp comes after the sound check, which only needs the crossing.
            lidAngle = lidAngle.coerceAtLeast(0f)
        }
    }

    override fun shouldRefresh(world: World?, pos: BlockPos?, oldState: IBlockState, newState: IBlockState) =
        oldState.block !== newState.block
}
