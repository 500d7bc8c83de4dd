/*
 * Loads the village tower template and, at each data marker named "Guards", spawns three village
 * guards on the marker block; it ignores every other marker name.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.syvatro.witchery.init.WitcheryEntities

class VillageTowerVillagePiece : WitcheryVillagePiece {
	override val structureLocation = ResourceLocation("witchery", "village/village_tower")
	
	override fun handleDataMarker(function: String, position: BlockPos, world: WorldServer, random: Random, box: StructureBoundingBox) {
		if(function == "Guards") {
			repeat(3) {
				WitcheryEntities.VILLAGE_GUARD.create(world)?.let { guard ->
					guard.func_180482_a(world.func_175649_E(position), null)
					guard.func_110163_bv()
					// Adding 0.5 to X and Z centres each guard on the marker block, and all three
					// guards share that spot.
					guard.func_70012_b(position.func_177958_n() + 0.5, position.func_177956_o().toDouble(), position.func_177952_p() + 0.5, 0f, 0f)
					world.func_72838_d(guard)
				}
			}
		}
	}
	
	constructor(start: StructureVillagePieces.Start?, box: StructureBoundingBox?, facing: EnumFacing?, type: Int) : super(start, box, facing, type)
	/**
	 * The no-argument constructor passes nulls and type 0 to the main constructor.
	 */
	constructor() : this(null, null, null, 0)
}
