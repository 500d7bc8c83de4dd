package net.syvatro.witchery.rite.curse

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.WitcheryIdentityRegistry

/**
 * A curse laid on a living entity at a level; it acts on the entity each time it is applied.
 */
interface Curse {
    fun affectEntity(level: Int, entity: EntityLivingBase)

    companion object {
        /**
         * Curses are saved by id and sent to clients by their numeric id.
         */
        @JvmField
        val REGISTRY = WitcheryIdentityRegistry<ResourceLocation, Curse>(5)
    }
}
