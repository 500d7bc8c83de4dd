package net.syvatro.witchery.world

import java.util.Random
import net.minecraft.util.EnumFacing
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureComponent
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.fml.common.registry.VillagerRegistry
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.world.gen.structure.WitcheryVillagePiece

/**
 * Grows villages into towns: each town part of the config ("towns") is added to every village,
 * as many times as its Info allows for the village's size.
 */
object WorldHandlerVillageDistrict {
    fun init() {
        WitcheryConfigOptions.townParts.forEach(::register)
    }

    /**
     * A village of size s gets minCount + countPerSize * s of the part, never more than maxCount.
     */
    fun getCount(info: WitcheryConfigOptions.Building.Info, size: Int) =
        (info.minCount + info.countPerSize * size).coerceAtMost(info.maxCount)

    private fun register(building: WitcheryConfigOptions.Building) {
        val pieceClass = building.pieceClass

        VillagerRegistry.instance().registerVillageCreationHandler(object : VillagerRegistry.IVillageCreationHandler {
            override fun getVillagePieceWeight(random: Random, size: Int) =
                StructureVillagePieces.PieceWeight(pieceClass, building.info.weight, getCount(building.info, size))

            override fun getComponentClass() = pieceClass

            /**
             * The game builds its own pieces; only the mod's pieces are built here, in the same
             * box as the other village pieces of the mod.
             */
            override fun buildComponent(
                villagePiece: StructureVillagePieces.PieceWeight,
                startPiece: StructureVillagePieces.Start,
                pieces: MutableList<StructureComponent>,
                random: Random,
                x: Int,
                y: Int,
                z: Int,
                facing: EnumFacing,
                componentType: Int
            ): StructureVillagePieces.Village? {
                if (!WitcheryVillagePiece::class.java.isAssignableFrom(pieceClass)) {
                    return null
                }

                val box = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, 16, 256 - y, 16, facing)

                return if (WitcheryVillagePiece.canPlace(box, pieces))
                    pieceClass.getConstructor(
                        StructureVillagePieces.Start::class.java,
                        StructureBoundingBox::class.java,
                        EnumFacing::class.java,
                        Int::class.javaPrimitiveType
                    ).newInstance(startPiece, box, facing, componentType)
                else
                    null
            }
        })
    }
}
