package net.syvatro.witchery.brewing.action

import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.brewing.RitualStatus

/**
 * Added last, it turns the brew into a ritual: each pulse casts the brew at the ritual target
 * (the cauldron unless a location action moved it) through the brew's dispersal. dispersed is
 * false for rituals that act on their target themselves.
 */
open class BrewActionRitual @JvmOverloads constructor(
        key: ItemKey,
        serializer: BrewActionSerializer<*>,
        powerCost: Int,
        private val dispersed: Boolean = true
) : BrewAction(key, serializer, null, powerCost) {
    override fun triggersRitual() = true

    /**
     * A ritual needs a full cauldron and an effect to cast.
     */
    override fun canAdd(actionList: BrewActionList, isSplash: Boolean, isCauldronFull: Boolean, hasEffects: Boolean) = isCauldronFull && hasEffects

    override fun updateRitual(server: MinecraftServer, actionList: BrewActionList, world: World, position: BlockPos, ritualModifiers: ModifiersRitual, impactModifiers: ModifiersImpact, effectModifiers: ModifiersEffect): RitualStatus {
        val target = ritualModifiers.getTarget()

        if (!isDistanceAllowed(world, position, target, ritualModifiers.getDimension(), ritualModifiers.covenSize, ritualModifiers.leonard))
            return RitualStatus.failure(RitualStatus.Failure.TARGET_TOO_FAR)

        if (!actionList.isTargetLocationValid(server, world, position, target, ritualModifiers.getDimension(), ritualModifiers))
            return RitualStatus.failure(RitualStatus.Failure.INVALID_CIRCLES)

        if (!dispersed)
            return RitualStatus.success(true)

        return impactModifiers.dispersal.onUpdateRitual(world, position, actionList, ritualModifiers, impactModifiers)
    }

    /**
     * A ritual reaches MAX_DISTANCE blocks, and that much again for each coven witch, within its
     * own dimension; with Leonard present it reaches anywhere.
     */
    protected fun isDistanceAllowed(world: World, position: BlockPos, target: BlockPos, dimension: Int, covenSize: Int, leonard: Boolean): Boolean {
        if (leonard)
            return true

        if (world.field_73011_w.getDimension() != dimension)
            return false

        val range = MAX_DISTANCE * (1 + covenSize).toDouble()
        return position.func_177951_i(target) <= range * range
    }

    companion object {
        const val MAX_DISTANCE = 64
    }
}
