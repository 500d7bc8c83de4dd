/*
 * Registers four hand-built structures in three places: Minecraft's structure save mapping,
 * Forge's world generator list and a local registry. init calls register once per structure with a
 * name, a spawn roll, the piece and start classes, and a factory for its Start. register derives a
 * lowercase id and an UpperCamel save name from that name. It then wraps the factory in an
 * anonymous BasicStructure and stores that structure under "witchery:" plus the save name.
 */
package net.syvatro.witchery.init.data.world

import com.google.common.base.CaseFormat
import java.util.Random
import kotlin.jvm.java
import kotlin.reflect.KClass
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraft.world.gen.structure.MapGenStructureIO
import net.minecraftforge.fml.common.registry.GameRegistry
import net.syvatro.witchery.registry.WitcheryRegistry
import net.syvatro.witchery.world.gen.structure.CovenCircleStructurePiece
import net.syvatro.witchery.world.gen.structure.GoblinHutStructurePiece
import net.syvatro.witchery.world.gen.structure.StrawManStructurePiece
import net.syvatro.witchery.world.gen.structure.WitchShackStructurePiece
import net.syvatro.witchery.world.gen.structure.WitcheryBasicStructurePiece

object WitcheryStructures {
    /**
     * Filled only by register, with keys such as "witchery:StrawMan".
     */
    internal val REGISTRY = WitcheryRegistry<String, WitcheryBasicStructurePiece.BasicStructure>(4)

    fun init() {
        register("Straw_Man", 0, StrawManStructurePiece::class, StrawManStructurePiece.Start::class) { world, random, x, z, registryName ->
            StrawManStructurePiece.Start(world, random, x, z, registryName)
        }
        register("Coven_Circle", 1, CovenCircleStructurePiece::class, CovenCircleStructurePiece.Start::class) { world, random, x, z, registryName ->
            CovenCircleStructurePiece.Start(world, random, x, z, registryName)
        }
        register("Witch_Shack", 2, WitchShackStructurePiece::class, WitchShackStructurePiece.Start::class) { world, random, x, z, registryName ->
            WitchShackStructurePiece.Start(world, random, x, z, registryName)
        }
        register("Goblin_Hut", 3, GoblinHutStructurePiece::class, GoblinHutStructurePiece.Start::class) { world, random, x, z, registryName ->
            GoblinHutStructurePiece.Start(world, random, x, z, registryName)
        }
    }

    private fun register(
        name: String,
        spawnRoll: Int,
        pieceClass: KClass<out WitcheryBasicStructurePiece>,
        startClass: KClass<out WitcheryBasicStructurePiece.BasicStart>,
        startFactory: (World, Random, Int, Int, ResourceLocation) -> WitcheryBasicStructurePiece.BasicStart
    ) {
        // "Straw_Man" becomes "straw_man", the path of the structure's ResourceLocation in the
        // witchery namespace.
        val registryName = name.toLowerCase()
        // Turns "straw_man" into "StrawMan", the id used for the save mapping and the registry
        // key.
        val structureName = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, registryName)
        // getStructureName returns the name as passed, such as "Straw_Man", rather than either
        // derived form.
        val structure = object : WitcheryBasicStructurePiece.BasicStructure(ResourceLocation("witchery", registryName), spawnRoll, startFactory) {
            override fun getStructureName(): String {
                return name
            }
        }

        // Start and piece classes share one id, and this mapping lets MapGenStructureIO recreate
        // them from saved NBT.
        MapGenStructureIO.registerStructure(startClass.java, structureName)
        MapGenStructureIO.registerStructureComponent(pieceClass.java, structureName)
        GameRegistry.registerWorldGenerator(structure, 0)

        REGISTRY["witchery:$structureName"] = structure
    }
}
