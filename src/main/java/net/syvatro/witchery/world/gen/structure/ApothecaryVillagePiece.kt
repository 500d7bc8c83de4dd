/*
 * Village house piece that gives the WitcheryVillagePiece base its template location,
 * witchery:village/apothecary, and an offset of (0, 0, -1). Every villager it chooses a profession
 * for becomes the apothecary, whatever count or proposed profession is passed.
 */
package net.syvatro.witchery.world.gen.structure

import net.minecraft.util.EnumFacing
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.fml.common.registry.VillagerRegistry
import net.syvatro.witchery.WitcheryResurrected

class ApothecaryVillagePiece(start: StructureVillagePieces.Start?, box: StructureBoundingBox?, facing: EnumFacing?, type: Int) : WitcheryVillagePiece(start, box, facing, type) {
    override val offset = BlockPos(0, 0, -1)
    override val structureLocation = ResourceLocation("witchery", "village/apothecary")

    override fun chooseForgeProfession(count: Int, prof: VillagerRegistry.VillagerProfession) = WitcheryResurrected.apothecary

    /**
     * Passes null start, box and facing with type 0.
     */
    constructor() : this(null, null, null, 0)
}
