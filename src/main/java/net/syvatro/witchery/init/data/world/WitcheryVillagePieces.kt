/*
 * Registers the mod's village buildings with world generation at startup. init calls add once per
 * building. add checks a per-name server config switch under registry/village_pieces, which
 * defaults to on, and only then registers the class for structure storage under "witchery.<name>"
 * and adds a village creation handler. The handler supplies a weight and a per-village count
 * whenever a village picks its pieces. It builds a piece only when the piece's bounding box passes
 * WitcheryVillagePiece.canPlace.
 */
package net.syvatro.witchery.init.data.world

import java.util.Random
import kotlin.reflect.KClass
import net.minecraft.util.EnumFacing
import net.minecraft.world.gen.structure.MapGenStructureIO
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureComponent
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.minecraftforge.fml.common.registry.VillagerRegistry
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.world.gen.structure.ApothecaryVillagePiece
import net.syvatro.witchery.world.gen.structure.BookShopVillagePiece
import net.syvatro.witchery.world.gen.structure.VillageKeepVillagePiece
import net.syvatro.witchery.world.gen.structure.VillageTowerVillagePiece
import net.syvatro.witchery.world.gen.structure.WitchHutVillagePiece
import net.syvatro.witchery.world.gen.structure.WitcheryVillagePiece

object WitcheryVillagePieces {
    fun init() {
        // Yields 1 or 2 copies per village; the village size argument is ignored.
        val baseCount: (Random, Int) -> Int = { random, _ -> 1 + random.nextInt(2) }

        add(
            "apothecary",
            ApothecaryVillagePiece::class,
            baseCount,
            15,
            ::ApothecaryVillagePiece
        )

        add(
            "book_shop",
            BookShopVillagePiece::class,
            baseCount,
            15,
            ::BookShopVillagePiece
        )

        // The witch hut uses its own count of 0 or 1, so some villages have none, and it has a
        // lower weight of 10 than the two shops.
        add(
            "witch_hut",
            WitchHutVillagePiece::class,
            { random, _ -> random.nextInt(2) },
            10,
            ::WitchHutVillagePiece
        )

        // The tower is only registered for structure storage under this name; no creation handler
        // is added for it here, and it skips the config switch that add checks.
        MapGenStructureIO.func_143031_a(VillageTowerVillagePiece::class.java, "witchery.village_tower")

        // A keep chance of 0 or less leaves the keep out entirely, and any chance other than 2
        // gives 0 or 1 keeps.
        if (WitcheryConfigOptions.townKeepChance > 0) {
            add(
                "village_keep",
                VillageKeepVillagePiece::class,
                { random, _ ->
                    // A keep chance of 2 always places exactly one keep
                    if (WitcheryConfigOptions.townKeepChance == 2)
                        1
                    else
                        random.nextInt(2)
                },
                WitcheryConfigOptions.townKeepWeight,
                ::VillageKeepVillagePiece
            )
        }
    }

    private fun <T : WitcheryVillagePiece> add(
        name: String,
        piece: KClass<T>,
        count: (Random, Int) -> Int,
        weight: Int,
        pieceFactory: (StructureVillagePieces.Start, StructureBoundingBox, EnumFacing, Int) -> T
    ) {
        val config = WitcheryConfig.get("registry/village_pieces")

        // A missing entry reads as true, so the piece stays enabled; when false, neither
        // registration below happens.
        val registered = config.get<Boolean>(name, true, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER)

        if (registered) {
            val pieceJava = piece.java

            MapGenStructureIO.func_143031_a(pieceJava, "witchery.$name")
            VillagerRegistry.instance().registerVillageCreationHandler(object : VillagerRegistry.IVillageCreationHandler {
                // Called when a village plans its pieces, so count is rolled again for each
                // village.
                override fun getVillagePieceWeight(random: Random, size: Int) =
                    StructureVillagePieces.PieceWeight(
                        pieceJava,
                        weight,
                        count(random, size)
                    )

                override fun getComponentClass() = pieceJava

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
                    // The box is 16 wide and 16 deep from x, y, z, turned by facing, and 256 - y
                    // tall; at y = 64 it is 192 tall.
                    val box = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, 16, 256 - y, 16, facing)

                    // A null result means nothing is built for this attempt.
                    return if (WitcheryVillagePiece.canPlace(box, pieces))
                        pieceFactory(startPiece, box, facing, componentType)
                    else
                        null
                }
            })
        }
    }
}
