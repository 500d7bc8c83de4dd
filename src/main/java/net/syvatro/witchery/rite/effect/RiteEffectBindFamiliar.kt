/*
 * Binds familiar-capable entities near the circle to the players who own them. It scans a square
 * box around the position and keeps only entities whose familiar has a player owner, with both the
 * entity and that owner within radius of the position. Each player gets at most one binding per
 * pass. If nothing was bound the rite aborts with a refund; otherwise a sound plays, heart
 * particles appear and the rite completes.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger
import net.syvatro.witchery.entity.familiar.canBeFamiliar
import net.syvatro.witchery.entity.familiar.getFamiliarInstance
import net.syvatro.witchery.util.addNewParticles

class RiteEffectBindFamiliar(private val radius: Int) : RiteEffect() {
    companion object {
        /**
         * A missing radius key falls back to 5.
         */
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectBindFamiliar = {
            RiteEffectBindFamiliar(it["radius"]?.asInt ?: 5)
        }
    }

    override fun process(
        world: World,
        position: BlockPos,
        ticks: Int,
        stage: AtomicInteger,
        ritual: TileEntityCircle.ActivatedRitual
    ): RiteHandler.Result {
        // The box only narrows the entity search. Entities in its corners that are farther than
        // radius from the position are dropped by the distance check below.
        val bounds = AxisAlignedBB(
            position.func_177982_a(-radius, 0, -radius),
            position.func_177982_a(radius, 1, radius)
        )

        var bound = false
        // The set is keyed by owner, so when a player has two familiars in range, only the first
        // one the search returns gets bound.
        val boundPlayers = HashSet<Entity>()
        for (entity in world.func_72872_a(Entity::class.java, bounds)) {
            if (!entity.canBeFamiliar())
                continue

            val familiar = entity.getFamiliarInstance()
            val owner = familiar.func_70902_q()

            if (
                owner is EntityPlayer &&
                entity.func_70011_f(
                    position.func_177958_n().toDouble(),
                    position.func_177956_o().toDouble(),
                    position.func_177952_p().toDouble()
                ) <= radius &&
                // The owner has to be inside the radius too, and each player binds only one familiar
                owner.func_70011_f(
                    position.func_177958_n().toDouble(),
                    position.func_177956_o().toDouble(),
                    position.func_177952_p().toDouble()
                ) <= radius && !boundPlayers.contains(owner)
            ) {
                familiar.bindTo(owner)
                boundPlayers.add(owner)
                bound = true
            }
        }

        // The refund path returns before any sound or particles, so those only run after at least
        // one binding.
        if (!bound)
            return RiteHandler.Result.ABORTED_REFUND

        // The pitch is 0.4 / (nextFloat * 0.4 + 0.8), so it ranges from about 0.33 to 0.5.
        world.func_184133_a(
            null,
            position,
            SoundEvents.field_187646_bt,
            SoundCategory.PLAYERS,
            0.5f,
            0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f)
        )

        // The particles are centred on the middle of the block horizontally, at the block's base
        // height.
        world.addNewParticles(EnumParticleTypes.HEART,
            position.func_177958_n().toDouble() + 0.5,
            position.func_177956_o().toDouble(),
            position.func_177952_p().toDouble() + 0.5,
            0.0,
            60,
            3.0,
            3.0
        )

        return RiteHandler.Result.COMPLETED
    }
}
