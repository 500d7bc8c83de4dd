/*
 * Pairs an entity class with a charge count and looks up that class's CreaturePower from
 * CreaturePowerManager.
 */
package net.syvatro.witchery.infusion.creature

import net.minecraft.entity.Entity
import net.syvatro.witchery.resources.CreaturePowerManager

data class CreaturePowerData(
        val entityType: Class<out Entity>,
        val charges: Int
) {
    /**
     * The lookup runs again on every read, and the !! throws a NullPointerException whenever
     * getPower returns null for entityType.
     */
    val power: CreaturePower
        get() = CreaturePowerManager.getPower(entityType)!!
}
