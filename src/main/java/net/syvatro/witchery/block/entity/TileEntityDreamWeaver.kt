package net.syvatro.witchery.block.entity

import java.util.UUID

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.BlockDreamWeaver

/**
 * Watches the players sleeping within RANGE of a dream weaver; when one wakes, the weaver gives
 * them its dream. A nightmares weaver within range turns the dreams of every weaver there into
 * nightmares; an intensity weaver within range enhances them.
 */
class TileEntityDreamWeaver : WitcheryTileEntity() {
    private val sleepers = HashSet<UUID>()

    override fun func_73660_a() {
        super.func_73660_a()

        if (world.isRemote || ticks % 20 != 0L) {
            return
        }

        val weaver = world.getBlockState(pos).block as? BlockDreamWeaver ?: return
        val players = world.getEntitiesWithinAABB(EntityPlayer::class.java, AxisAlignedBB(pos).grow(RANGE.toDouble()))
        val seen = HashSet<UUID>()

        for (player in players) {
            if (player.isPlayerSleeping) {
                sleepers.add(player.uniqueID)
                seen.add(player.uniqueID)
            } else if (sleepers.remove(player.uniqueID)) {
                weaver.applyEffect(player, !hasNearby(BlockDreamWeaver.Modifier.CAUSES_NIGHTMARES), hasNearby(BlockDreamWeaver.Modifier.ENHANCED_DREAMS))
            }
        }

        // Sleepers who left the range are forgotten.
        sleepers.retainAll(seen + players.map { it.uniqueID })
    }

    private fun hasNearby(modifier: BlockDreamWeaver.Modifier): Boolean {
        for (at in BlockPos.getAllInBox(pos.add(-RANGE, -RANGE, -RANGE), pos.add(RANGE, RANGE, RANGE))) {
            if ((world.getBlockState(at).block as? BlockDreamWeaver)?.modifier == modifier) {
                return true
            }
        }
        return false
    }

    companion object {
        const val RANGE = 8
    }
}
