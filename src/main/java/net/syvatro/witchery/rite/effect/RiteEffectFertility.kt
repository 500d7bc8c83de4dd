/*
 * Bone-meals every growable block in a box around the circle on the server, then puts adult
 * animals into love mode and shows happy-villager particles. The block box reaches "radius" each
 * way horizontally and 2 up or down; the animal box reaches from 2 below to 3 above. The rite
 * always completes and never refunds.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.block.IGrowable
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.addNewParticles

/**
 * Everything that grows within "radius" (default 8) of the circle grows as under bone meal, and
 * the grown animals there come into love.
 */
class RiteEffectFertility(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        for (pos in BlockPos.getAllInBox(position.add(-radius, -2, -radius), position.add(radius, 2, radius))) {
            val state = world.getBlockState(pos)
            val block = state.block

            // canUseBonemeal can roll world.rand for some blocks, so a block that may grow can
            // still be passed over on this run, just as a single bone meal can fail.
            if (block is IGrowable && block.canGrow(world, pos, state, false) && block.canUseBonemeal(world, world.rand, pos, state)) {
                block.grow(world, world.rand, pos, state)
            }
        }

        val bounds = AxisAlignedBB(position.add(-radius, -2, -radius), position.add(radius, 3, radius))

        for (animal in world.getEntitiesWithinAABB(EntityAnimal::class.java, bounds)) {
            // A growingAge of 0 leaves out children (negative age) and animals still waiting after
            // breeding (positive age). The isInLove check leaves animals already in love
            // untouched.
            if (animal.growingAge == 0 && !animal.isInLove) {
                // Breeding is credited to the player who began the rite.
                animal.setInLove(ritual.getInitiatingPlayer(world))
            }
        }

        // The 60 particles spread over "radius" horizontally, so they cover the area that was
        // affected.
        world.addNewParticles(EnumParticleTypes.VILLAGER_HAPPY, position.x + 0.5, position.y.toDouble(), position.z + 0.5, 0.0, 60, radius.toDouble(), 1.0)

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectFertility = { RiteEffectFertility(JsonUtils.getInt(it, "radius", 8)) }
    }
}
