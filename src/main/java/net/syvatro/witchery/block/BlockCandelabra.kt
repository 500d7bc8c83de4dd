/*
 * A decorative lit metal block, smaller than a full cube, that shows three small flames on the
 * client.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A lit iron candelabra: light, and three small flames.
 */
class BlockCandelabra : Block(Material.IRON) {
    init {
        setHardness(1f)
        // 1f is the full light value of 15.
        setLightLevel(1f)
        setSoundType(SoundType.METAL)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun getBoundingBox(state: IBlockState, source: IBlockAccess, pos: BlockPos) = AABB

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun randomDisplayTick(state: IBlockState, world: World, pos: BlockPos, rand: Random) {
        // Three flames at x offsets 0.2, 0.5 and 0.8, centred on z, at height 0.95, just above the
        // 0.9 top of the box; each call spawns all three, so the flames keep reappearing.
        for (dx in doubleArrayOf(0.2, 0.5, 0.8)) {
            world.spawnParticle(EnumParticleTypes.FLAME, pos.x + dx, pos.y + 0.95, pos.z + 0.5, 0.0, 0.0, 0.0)
        }
    }

    companion object {
        private val AABB = AxisAlignedBB(0.1, 0.0, 0.1, 0.9, 0.9, 0.9)
    }
}
