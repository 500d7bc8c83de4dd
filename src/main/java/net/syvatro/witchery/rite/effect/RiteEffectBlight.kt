/*
 * On the server, changes plants and grass within a squared distance of "radius" from the circle
 * and up to 3 blocks up or down. It then poisons and weakens the living entities in a box around
 * it, sparing monsters (IMob) and the player who began the rite. The rite always completes and
 * never refunds.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.block.BlockBush
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.IMob
import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler

/**
 * A blight on the land around the circle: plants within "radius" (default 16) wither to dead
 * bushes, grass dies back to dirt, and every living creature but monsters and the one who began
 * the rite sickens with poison and weakness.
 */
class RiteEffectBlight(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        for (pos in BlockPos.getAllInBox(position.add(-radius, -3, -radius), position.add(radius, 3, radius))) {
            // The box is cut down to a sphere. With radius 16, a block at offset (12, 0, 12) has
            // 144 + 144 = 288 > 256 and is left alone.
            if (pos.distanceSq(position) > radius * radius) {
                continue
            }

            val block = world.getBlockState(pos).block

            // Grass becomes dirt. Any bush other than a dead bush becomes a dead bush unless it
            // stands on farmland.
            if (block == Blocks.GRASS) {
                world.setBlockState(pos, Blocks.DIRT.defaultState)
            } else if (block is BlockBush && block != Blocks.DEADBUSH && world.getBlockState(pos.down()).block != Blocks.FARMLAND) {
                world.setBlockState(pos, Blocks.DEADBUSH.defaultState)
            } else if (block is BlockBush && block != Blocks.DEADBUSH) {
                world.setBlockToAir(pos)
            }
        }

        val initiator = ritual.getInitiatingPlayer(world)
        val bounds = AxisAlignedBB(position.add(-radius, -3, -radius), position.add(radius, 4, radius))

        for (entity in world.getEntitiesWithinAABB(EntityLivingBase::class.java, bounds)) {
            if (entity !is IMob && entity != initiator) {
                // Poison at amplifier 1 (level II) lasts 600 ticks; weakness at amplifier 0 lasts
                // 2400 ticks.
                entity.addPotionEffect(PotionEffect(MobEffects.POISON, 600, 1))
                entity.addPotionEffect(PotionEffect(MobEffects.WEAKNESS, 2400))
            }
        }

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectBlight = { RiteEffectBlight(JsonUtils.getInt(it, "radius", 16)) }
    }
}
