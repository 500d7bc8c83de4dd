/*
 * Builds witch shack pieces from structure templates, and when the template's marker string is
 * "CovenWitch" it may spawn a coven witch at that spot. Start gives its base class a factory that
 * makes each piece from a template path extended with the variant type found at the piece's
 * position.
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

class WitchShackStructurePiece : WitcheryBasicStructurePiece {
    constructor() : super()

    constructor(templateManager: TemplateManager, templateLocation: ResourceLocation, position: BlockPos, rotation: Rotation) : super(templateManager, templateLocation, position, rotation)

    override fun func_186175_a(function: String, position: BlockPos, world: World, random: Random, box: StructureBoundingBox) {
        if(function == "CovenWitch") {
            // nextInt(4) gives 0 to 3, so a witch spawns in three of four cases, using the world's
            // field_73012_v rather than the random argument.
            if(world.field_73012_v.nextInt(4) != 0) {
                val witch = WitcheryEntities.COVEN_WITCH.create(world)
                
                // If create returns null, no witch is placed.
                if(witch != null) {
                    val instance = world.func_175649_E(position)
                    witch.func_180482_a(instance, null)
                    witch.func_110163_bv()
                    // Adding 0.5 to x and z centers the witch in the block, so x 10 becomes 10.5;
                    // y is used unchanged.
                    witch.func_70012_b(position.func_177958_n() + 0.5, position.func_177956_o().toDouble(), position.func_177952_p() + 0.5, 0.0f, 0.0f)
                    world.func_72838_d(witch)
                }
            }
        }
    }
    
    class Start : WitcheryBasicStructurePiece.BasicStart {
        constructor() : super()

        // The template path gets the variant type found at the piece's position appended
        constructor(world: World, random: Random, x: Int, z: Int, template: ResourceLocation) : super(world, random, x, z, template, { templateManager: TemplateManager, templateLocation: ResourceLocation, position: BlockPos, rotation: Rotation ->
            WitchShackStructurePiece(templateManager, ResourceLocation(templateLocation.func_110624_b(), "${templateLocation.func_110623_a()}/${WitcheryBasicStructurePiece.BasicStart.findType(world, position)}"), position, rotation)
        }) {
            func_75072_c()
        }
    }
}
