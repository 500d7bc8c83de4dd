/*
 * Tests an entity or a world against this dimension's type: entities match on the numeric
 * dimension id, while worlds match on their provider's type object.
 */
package net.syvatro.witchery.world.dimension

import net.minecraft.entity.Entity
import net.minecraft.world.DimensionType
import net.minecraft.world.World

interface WitcheryDimension {
    val type: DimensionType

    fun isInDimension(entity: Entity): Boolean {
        return entity.field_71093_bK == type.func_186068_a()
    }

    fun isCurrentDimension(world: World): Boolean {
        return world.field_73011_w.func_186058_p() == type
    }
}
