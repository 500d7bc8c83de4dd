package net.syvatro.witchery.prediction

import java.util.function.BiConsumer

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumParticleTypes
import net.syvatro.witchery.network.PacketParticles
import net.syvatro.witchery.network.WitcheryNetworkChannel

/**
 * Comes true by itself: a creature of the given class appears a few blocks from the player, and
 * the spawn action ties it to them. T must have a public constructor taking only a World.
 */
class PredictionSpawn<T : EntityLiving>(
    weight: Int,
    translationKey: String,
    private val entityClass: Class<T>,
    private val spawnAction: BiConsumer<EntityPlayer, T>
) : Prediction(weight, translationKey) {
    override fun doSelfFulfillment(player: EntityPlayer): Boolean {
        val world = player.field_70170_p

        if (world.field_72995_K) {
            return true
        }

        val pos = player.func_180425_c()
        val radius = 2
        val rangeSq = radius * radius

        // As for a fight, the offset on each axis is one of -4, -3, -2, 3 or 4.
        var ax = world.field_73012_v.nextInt(radius * 2 + 1)
        if (ax > radius) ax += rangeSq

        var az = world.field_73012_v.nextInt(radius * 2 + 1)
        if (az > radius) az += rangeSq

        var p = pos.func_177982_a(ax - rangeSq, 0, az - rangeSq)

        while (!world.func_175623_d(p) && p.func_177956_o() < pos.func_177956_o() + 8) p = p.func_177984_a()
        while (world.func_175623_d(p) && p.func_177956_o() > 0) p = p.func_177977_b()

        var hy = 0
        while (world.func_175623_d(p.func_177981_b(hy + 1)) && hy < 6) hy++

        val entity = try {
            entityClass.getConstructor(net.minecraft.world.World::class.java).newInstance(world)
        } catch (exception: ReflectiveOperationException) {
            return false
        }

        // No room above the ground for the creature: the prediction waits for another try.
        if (hy < entity.field_70131_O) {
            return false
        }

        entity.func_70012_b(p.func_177958_n() + 0.5, p.func_177956_o() + 1.05, p.func_177952_p() + 0.5, 0f, 0f)
        entity.func_180482_a(world.func_175649_E(entity.func_180425_c()), null)
        spawnAction.accept(player, entity)

        world.func_72838_d(entity)

        WitcheryNetworkChannel.sendToAllTracking(
            PacketParticles(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.5f, 2f, EnumParticleTypes.SMOKE_NORMAL),
            entity
        )

        return true
    }
}
