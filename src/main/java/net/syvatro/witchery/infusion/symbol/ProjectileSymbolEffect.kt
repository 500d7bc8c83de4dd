/*
 * Base for symbol effects that launch an EntitySpellEffect along the caster's gaze and leave the
 * impact to each subclass's onCollision. Subclasses set color, size and lifetime in their init
 * blocks, and perform reads them when the spell is cast. canDeflect can be overridden to stop a
 * protective spell from turning the projectile back.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

abstract class ProjectileSymbolEffect @JvmOverloads constructor(spellCost: Int = 1,
                                      curse: Boolean = false,
                                      fallsToEarth: Boolean = false,
                                      hasKnowledge: Boolean = false,
                                      cooldown: Int = 0,
                                      isVisible: Boolean = true) : SymbolEffect(spellCost, curse, fallsToEarth, hasKnowledge, cooldown, isVisible) {
    var color: Int = 0xFF0000
    var size = 1f
    /**
     * Values of zero or below keep the spell entity's own lifetime; perform copies only positive
     * values.
     */
    var lifetime = -1

    /**
     * Whether a protective spell can turn this one back; the spell entity reads it.
     */
    open val canDeflect: Boolean
        get() = true

    private fun Float.toRadians() = Math.toRadians(this.toDouble())

    override fun perform(world: World, player: EntityPlayer, level: Int) {
        val yaw = player.rotationYaw.toRadians()
        val pitch = player.rotationPitch.toRadians()

        // This is the look direction as a unit vector: yaw 0 and pitch 0 give (0, 0, 1), so the
        // spell heads toward positive z; pitch -90, looking straight up, gives y = 1.
        val x = -sin(yaw) * cos(pitch)
        val y = -sin(pitch)
        val z = cos(yaw) * cos(pitch)
        // The vector's length is already 1 in exact maths, so dividing by mag only evens out
        // rounding, and each acceleration component is 0.3 times the gaze direction.
        val mag = sqrt(x * x + y * y + z * z)

        val pos = player.getLook(1.0f)

        val entity = EntitySpellEffect(world, player, x, y, z, this, level)
        if (lifetime > 0) {
            entity.lifetime = lifetime
        }

        entity.setLocationAndAngles(
                player.posX,
                player.posY + player.getEyeHeight(),
                player.posZ,
                entity.rotationYaw,
                entity.rotationPitch)

        entity.setPosition(
                player.posX,
                player.posY + player.getEyeHeight(),
                player.posZ)

        world.playEvent(1016, player.position, 0)

        entity.accelerationX = x / mag * 0.3
        entity.accelerationY = y / mag * 0.3
        entity.accelerationZ = z / mag * 0.3

        // These direct writes override the positions set above, so the spell starts 1.5 blocks
        // along getLook from the player, 0.1 below eye height.
        entity.posX = player.posX + pos.x * 1.5
        entity.posY = player.posY + player.eyeHeight - 0.1 + pos.y * 1.5
        entity.posZ = player.posZ + pos.z * 1.5

        world.spawnEntity(entity)
    }

    abstract fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect)
}
