/*
 * Lets config options name entity types by registry id, with zombies standing for any id the
 * registry lacks.
 */
package net.syvatro.witchery.config

import net.minecraft.entity.EntityType
import net.minecraft.entity.WrappingEntityType
import net.minecraft.entity.monster.EntityZombie
import net.syvatro.witchery.registry.RegistryWrappers

object EntitiesTypeHandler : RegisteredTypeHandler<EntityType<*>>(RegistryWrappers.ENTITIES) {
    override val defaultValue: EntityType<*>
        get() = WrappingEntityType.get(EntityZombie::class.java)
}
