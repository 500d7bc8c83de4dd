package net.syvatro.witchery.brewing

import java.util.concurrent.atomic.AtomicInteger

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.Vec3d
import net.syvatro.witchery.init.data.brewing.WitcheryDispersals

/**
 * How a splash or a ritual spreads the brew: where it lands, who threw it, how far it reaches
 * (extent), how long it lasts (lifetime) and the dispersal that carries it. Actions prepare it
 * before the dispersal runs.
 */
class ModifiersImpact(
        @JvmField val impactPosition: Vec3d,
        @JvmField val ritualised: Boolean,
        @JvmField val covenSize: Int,
        @JvmField val thrower: EntityPlayer?
) {
    @JvmField
    val extent = AtomicInteger()

    @JvmField
    val lifetime = AtomicInteger()

    /**
     * Instant unless a dispersal action chose another one.
     */
    var dispersal: Dispersal = WitcheryDispersals.INSTANT
        private set

    fun setGeneralDispersal(dispersal: Dispersal) {
        this.dispersal = dispersal
    }
}
