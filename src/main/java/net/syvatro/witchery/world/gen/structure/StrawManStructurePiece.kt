/*
 * Defines a structure piece whose template variant is chosen per position and whose data markers
 * configure mob spawners. The Start constructor hands its superclass a factory lambda. That lambda
 * builds each piece from the base template's namespace, with a path made of the base path, "/" and
 * the type BasicStart.findType reports for that world and position. When the template's "Spawner"
 * marker is processed, the piece finds the spawner tile entity at a position derived from the
 * marker and sets its entity to a weighted random pick from the config.
 */
package net.syvatro.witchery.world.gen.structure

import net.minecraft.entity.EntityType
import net.minecraft.tileentity.TileEntityMobSpawner
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.template.TemplateManager
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.getWeighted
import java.util.Random

class StrawManStructurePiece : WitcheryBasicStructurePiece {
    override val yOffset: Int
        get() = 1

    class Start : BasicStart {
        constructor()

        constructor(
            world: World,
            random: Random,
            x:  Int,
            z: Int,
            template: ResourceLocation
        ) : super(
            world,
            random,
            x,
            z,
            template,
            { templateManager, templateLocation, position, rotation ->
                StrawManStructurePiece(
                    templateManager,
                    ResourceLocation(templateLocation.func_110624_b(), templateLocation.func_110623_a() + "/" + BasicStart.findType(world, position)),
                    position,
                    rotation
                )
            }
        ) {
            func_75072_c()
        }
    }

    constructor()

    constructor(templateManager: TemplateManager, templateLocation: ResourceLocation, position: BlockPos, rotation: Rotation) : super(templateManager, templateLocation, position, rotation)

    /**
     * Only the "Spawner" marker is handled, and any other marker name is ignored.
     */
    override fun func_186175_a(function: String, position: BlockPos, world: World, random: Random, boundingBox: StructureBoundingBox) {
        if (function == "Spawner") {
            val spawnerPosition = position.func_177984_a()

            // Nothing happens if that position lies outside the bounding box or if its tile entity
            // is not a mob spawner.
            if (boundingBox.func_175898_b(spawnerPosition)) {
                val spawner = world.func_175625_s(spawnerPosition)

                if (spawner is TileEntityMobSpawner) {
                    val weighted = WitcheryConfigOptions.strawManSpawnerMobs.getWeighted(random)

                    // A null pick leaves the spawner's entity as the template set it.
                    if (weighted != null) {
                        // The spawner is given the registry key of the chosen entity type.
                        spawner.func_145881_a().func_190894_a(RegistryWrappers.ENTITIES.getKey(weighted))
                    }
                }
            }
        }
    }
}
