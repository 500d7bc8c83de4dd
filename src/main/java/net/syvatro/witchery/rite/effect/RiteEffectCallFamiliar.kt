/*
 * On the non-remote side, brings familiars to players who stand in a square box around the circle.
 * A player who already has a bound familiar gets that familiar's entity teleported to their own
 * position and dimension. Otherwise a familiar is summoned at the circle's centre, and the
 * player's extension is marked changed. Players for whom summoning returns null are skipped. If no
 * player was served, the rite aborts with a refund; otherwise sound and particles follow. The
 * remote side does nothing and reports COMPLETED.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.TeleportationUtil
import java.util.concurrent.atomic.AtomicInteger
import net.syvatro.witchery.entity.familiar.boundFamiliar
import net.syvatro.witchery.entity.familiar.summonFamiliar
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.extension

class RiteEffectCallFamiliar(private val radius: Int) : RiteEffect() {
    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectCallFamiliar = {
            RiteEffectCallFamiliar(JsonUtils.func_151208_a(it, "radius", 7))
        }
    }

    override fun process(
        world: World,
        position: BlockPos,
        ticks: Int,
        stage: AtomicInteger,
        ritual: TileEntityCircle.ActivatedRitual
    ): RiteHandler.Result {
        if (!world.field_72995_K) {
            // There is no extra distance check here, so every player inside the square box counts,
            // corners included.
            val bounds = AxisAlignedBB(
                position.func_177982_a(-radius, 0, -radius),
                position.func_177982_a(radius, 1, radius)
            )

            var bound = false
            for (player in world.func_72872_a(EntityPlayer::class.java, bounds)) {
                val f = player.boundFamiliar
                if (f != null) {
                    // A teleport counts as serving the player, so bound is set even though nothing
                    // is summoned.
                    TeleportationUtil.teleportToLocation(
                        player.field_70165_t,
                        player.field_70163_u,
                        player.field_70161_v,
                        player.field_71093_bK,
                        f.entity, false
                    )
                } else {
                    // The spawn point is the block's horizontal centre, raised 0.001 above its
                    // bottom.
                    if (summonFamiliar(
                            player,
                            position.func_177958_n() + 0.5,
                            position.func_177956_o() + 0.001,
                            position.func_177952_p() + 0.5
                        ) == null
                    )
                        continue

                    // The extension is marked changed and particles spawn only after a summon that
                    // returned a result.
                    player.extension.markChanged()

                    world.addNewParticles(EnumParticleTypes.SPELL_INSTANT,
                        position.func_177958_n().toDouble() + 0.5,
                        position.func_177956_o().toDouble() + 0.001,
                        position.func_177952_p().toDouble() + 0.5,
                        0.0,
                        20,
                        1.0,
                        1.0
                    )
                }
                bound = true
            }

            // This is reached only on the non-remote side; with no teleport and no summon, the
            // rite refunds.
            if (!bound)
                return RiteHandler.Result.ABORTED_REFUND

            world.func_184133_a(
                null,
                position,
                SoundEvents.field_187646_bt,
                SoundCategory.PLAYERS,
                0.5f,
                0.4f / world.field_73012_v.nextFloat() * 0.4f + 0.8f
            )

            world.addNewParticles(EnumParticleTypes.SPELL_INSTANT,
                position.func_177958_n().toDouble() + 0.5,
                position.func_177956_o().toDouble(),
                position.func_177952_p().toDouble() + 0.5,
                0.0,
                20,
                1.0,
                2.0
            )
        }

        return RiteHandler.Result.COMPLETED
    }
}
