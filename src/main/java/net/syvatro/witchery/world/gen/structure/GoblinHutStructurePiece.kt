/*
 * Template piece for the goblin hut that spawns a goblin at each "Goblin" data marker and ignores
 * all other markers. Through yOffset it returns -1 in place of the base offset. Its Start chooses
 * a variant template by adding a type folder to the template path.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.util.ResourceLocation
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.template.TemplateManager
import net.syvatro.witchery.init.WitcheryEntities

class GoblinHutStructurePiece : WitcheryBasicStructurePiece {
    constructor() : super()

    constructor(templateManager: TemplateManager, templateLocation: ResourceLocation, position: BlockPos, rotation: Rotation) : super(templateManager, templateLocation, position, rotation)

    /**
     * Returns -1 in place of the base piece's offset.
     */
    override val yOffset: Int
        get() = -1

    override fun func_186175_a(function: String, position: BlockPos, world: World, random: Random, box: StructureBoundingBox) {
        when (function) {
            "Goblin" -> {
                val goblin = WitcheryEntities.GOBLIN.create(world)

                if (goblin != null) {
                    // Initial spawn setup uses the local difficulty at the marker position.
                    goblin.func_180482_a(world.func_175649_E(position), null)
                    goblin.func_110163_bv()

                    // Unlike the coven witch, the goblin is placed at the block's corner
                    // coordinates with no 0.5 offset.
                    goblin.func_70012_b(
                            position.func_177958_n().toDouble(),
                            position.func_177956_o().toDouble(),
                            position.func_177952_p().toDouble(),
                            0.0f,
                            0.0f
                    )

                    world.func_72838_d(goblin)
                }
            }

            else -> Unit
        }
    }

    class Start : WitcheryBasicStructurePiece.BasicStart {
        constructor() : super()

        /**
         * A template path p becomes p/<type>, where the type comes from findType at the piece
         * position.
         */
        constructor(world: World, random: Random, x: Int, z: Int, template: ResourceLocation) : super(world, random, x, z, template, { templateManager, templateLocation, position, rotation ->
            GoblinHutStructurePiece(templateManager, ResourceLocation(
                    templateLocation.func_110624_b(),
                    "${templateLocation.func_110623_a()}/${findType(world, position)}"
            ), position, rotation)
        }) {
            // Recomputes the start's bounding box around the piece added by the base constructor.
            func_75072_c()
        }
    }
}
