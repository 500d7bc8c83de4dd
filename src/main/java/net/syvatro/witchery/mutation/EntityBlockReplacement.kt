/*
 * Replaces a block with a freshly spawned living entity: process builds one from the held type,
 * centres it on the block, clears the block and spawns it; Serializer builds instances from JSON.
 */
package net.syvatro.witchery.mutation

import com.google.gson.JsonObject

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.registry.RegistryWrappers

class EntityBlockReplacement(private val type: EntityType<*>?) : BlockReplacement {
    override fun process(world: World, position: BlockPos) {
        val entity = type?.create(world)
        // A null type, failed creation or non-living entity leaves the block untouched.
        if (entity is EntityLiving) {
            entity.enablePersistence()
            entity.setLocationAndAngles(position.x + 0.5, position.y + 0.001, position.z + 0.5, 1F, 0F)
            entity.onInitialSpawn(world.getDifficultyForLocation(entity.position), null)
            world.setBlockToAir(position)
            world.spawnEntity(entity)
        }
    }

    class Serializer : BlockReplacement.ReplacementSerializer {
        /**
         * Looks up the entity type by the id in the "entity" string field.
         */
        override fun read(json: JsonObject): EntityBlockReplacement =
            EntityBlockReplacement(RegistryWrappers.ENTITIES.get(ResourceLocation(json["entity"].asString)))
    }
}
