/*
 * Template piece for the coven circle that fills in its named data markers as the template is
 * placed. A "Dispenser" marker gives the dispenser two blocks below it a loot table with a random
 * seed. A "CovenWitch" marker spawns a coven witch at that spot in most cases. The nested Start
 * picks a variant template by adding a type folder to the template path.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.tileentity.TileEntityDispenser
import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.template.TemplateManager
import net.minecraft.world.storage.loot.LootTableList
import net.syvatro.witchery.init.WitcheryEntities

class CovenCircleStructurePiece : WitcheryBasicStructurePiece {
    constructor() : super()

    constructor(templateManager: TemplateManager, templateLocation: ResourceLocation, position: BlockPos, rotation: Rotation) : super(templateManager, templateLocation, position, rotation)

    override fun func_186175_a(function: String, position: BlockPos, world: World, random: Random, boundingBox: StructureBoundingBox) {
        when (function) {
            "Dispenser" -> {
                val dispenserPosition = position.func_177979_c(2)
                // The dispenser is only touched when it lies inside the box currently being
                // generated.
                if (boundingBox.func_175898_b(dispenserPosition)) {
                    world.func_175625_s(dispenserPosition)?.let {
                        if (it is TileEntityDispenser) {
                            it.func_189404_a(LootTableList.field_186424_f, random.nextLong())
                        }
                    }
                }
            }

            "CovenWitch" -> {
                // nextInt(10) yields 0 to 9, so the witch spawns in 9 of 10 cases.
                if (random.nextInt(10) != 0) {
                    val witch = WitcheryEntities.COVEN_WITCH.create(world)

                    if (witch != null) {
                        val instance = world.func_175649_E(position)
                        witch.func_180482_a(instance, null)
                        witch.func_110163_bv()

                        // Adding 0.5 centres the witch on the marker block rather than on its
                        // corner.
                        witch.func_70012_b(
                            position.func_177958_n() + 0.5,
                            position.func_177956_o().toDouble(),
                            position.func_177952_p() + 0.5,
                            0.0f,
                            0.0f
                        )

                        world.func_72838_d(witch)
                    }
                }
            }

            else -> Unit
        }
    }

    class Start : WitcheryBasicStructurePiece.BasicStart {
        constructor() : super()

        /**
         * A template path p becomes p/<type>, where the type comes from findType at the piece
         * position; the namespace stays the same.
         */
        constructor(world: World, random: Random, x: Int, z: Int, template: ResourceLocation) : super(world, random, x, z, template, { templateManager, templateLocation, position, rotation ->
            CovenCircleStructurePiece(templateManager, ResourceLocation(
                templateLocation.func_110624_b(),
                "${templateLocation.func_110623_a()}/${findType(world, position)}"
            ), position, rotation)
        }) {
            // Recomputes the start's bounding box after the base constructor has added the piece.
            func_75072_c()
        }
    }
}
