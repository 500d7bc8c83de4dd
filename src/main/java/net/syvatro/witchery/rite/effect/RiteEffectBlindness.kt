/*
 * On the server, blinds for "duration" ticks every living entity within "radius" of the circle
 * except the player who began the rite. The entity search uses a cube, and a squared-distance
 * check narrows it to a sphere. The rite completes on both sides and never refunds.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler

/**
 * Blinds every living creature within "radius" (default 16) of the circle but the one who began
 * the rite, for "duration" ticks (default 1200).
 */
class RiteEffectBlindness(private val radius: Int, private val duration: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            val bounds = AxisAlignedBB(position.add(-radius, -radius, -radius), position.add(radius, radius, radius))
            val initiator = ritual.getInitiatingPlayer(world)

            for (entity in world.getEntitiesWithinAABB(EntityLivingBase::class.java, bounds)) {
                // The cube's corners are outside the sphere. With radius 16, an entity at offset
                // (10, 10, 10) has 300 > 256 and is not blinded.
                if (entity != initiator && entity.getDistanceSq(position) <= radius * radius) {
                    entity.addPotionEffect(PotionEffect(MobEffects.BLINDNESS, duration))
                }
            }
        }

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectBlindness = {
            RiteEffectBlindness(JsonUtils.getInt(it, "radius", 16), JsonUtils.getInt(it, "duration", 1200))
        }
    }
}
