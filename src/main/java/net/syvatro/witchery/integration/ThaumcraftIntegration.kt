package net.syvatro.witchery.integration

import net.minecraft.entity.Entity
import thaumcraft.api.entities.IEldritchMob

class ThaumcraftIntegration : WitcheryIntegration("thaumcraft") {
    /**
     * Thaumcraft's eldritch creatures count as demons.
     */
    override fun isDemon(entity: Entity) = entity is IEldritchMob
}
