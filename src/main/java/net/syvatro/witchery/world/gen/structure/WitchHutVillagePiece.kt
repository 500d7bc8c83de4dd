/*
 * Loads the witch hut template with an offset of one block down and spawns one coven witch at each
 * "CovenWitch" marker. For every profession choice it returns the apothecary profession, whatever
 * count and prof are passed in.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.fml.common.registry.VillagerRegistry
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.init.WitcheryEntities

class WitchHutVillagePiece : WitcheryVillagePiece {
	override val structureLocation = ResourceLocation("witchery", "village/witch_hut")
	
	override val offset = BlockPos(0, -1, 0)
	
	override fun handleDataMarker(function: String, position: BlockPos, world: WorldServer, random: Random, box: StructureBoundingBox) {
		if(function == "CovenWitch") {
			// When create returns null, no witch spawns for this marker.
			WitcheryEntities.COVEN_WITCH.create(world)?.let { witch ->
				witch.func_180482_a(world.func_175649_E(position), null)
				witch.func_110163_bv()
				witch.func_70012_b(position.func_177958_n() + 0.5, position.func_177956_o().toDouble(), position.func_177952_p() + 0.5, 0f, 0f)
				world.func_72838_d(witch)
			}
		}
	}
	
	override fun chooseForgeProfession(count: Int, prof: VillagerRegistry.VillagerProfession): VillagerRegistry.VillagerProfession = WitcheryResurrected.apothecary
	
	constructor(start: StructureVillagePieces.Start?, box: StructureBoundingBox?, facing: EnumFacing?, type: Int) : super(start, box, facing, type)
	/**
	 * Delegates with a null start, box and facing and type 0.
	 */
	constructor() : this(null, null, null, 0)
}
