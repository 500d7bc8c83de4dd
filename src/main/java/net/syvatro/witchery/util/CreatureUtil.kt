package net.syvatro.witchery.util

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.entity.EntityVampire
import net.syvatro.witchery.entity.EntityWereVillager
import net.syvatro.witchery.entity.EntityWerewolf
import net.syvatro.witchery.init.WitcheryTransformations

object CreatureUtil {
    /**
     * A vampire creature, or a player who has the vampire transformation.
     */
    @JvmStatic
    fun isVampire(entity: Entity?) =
            entity is EntityVampire || entity is EntityPlayer && entity.extension.isTransformation(WitcheryTransformations.VAMPIRE)

    /**
     * A player who has the werewolf transformation; with includeCreatures also the werewolf
     * creatures, the mod's own and those named in the config's extra_werewolf_entities.
     */
    @JvmStatic
    fun isWerewolf(entity: Entity?, includeCreatures: Boolean) = when (entity) {
        null -> false
        is EntityPlayer -> entity.extension.isTransformation(WitcheryTransformations.WEREWOLF)
        else -> includeCreatures && (entity is EntityWerewolf || entity is EntityWereVillager || entity.javaClass in WitcheryConfigOptions.werewolfEntities)
    }
}
