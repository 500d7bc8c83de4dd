/*
 * Builds an ApothecaryVillagePiece on a stone pad at (2440, 2440) with a fixed seed. It then
 * checks that exactly one villager appears within 8 blocks of that corner and that its profession
 * is the apothecary.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.WitcheryResurrected
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ApothecaryVillagePieceTest {
    @Test
    fun `an apothecary placed in a village has its apothecary villager`() {
        val world = ModStart.world
        val (x, z) = 2440 to 2440
        for (dx in -2..18) for (dz in -2..18) world.setBlockState(BlockPos(x + dx, 63, z + dz), Blocks.STONE.defaultState)
        val box = StructureBoundingBox.func_175897_a(x, 64, z, 0, 0, 0, 16, 256 - 64, 16, EnumFacing.SOUTH)

        // The last box reaches 16 blocks beyond the piece on each side, from 2424 to 2472 on x and
        // z, and bounds where addComponentParts may place blocks.
        ApothecaryVillagePiece(null, box, EnumFacing.SOUTH, 0).addComponentParts(world, Random(0), StructureBoundingBox(x - 16, 0, z - 16, x + 32, 255, z + 32))

        val villagers = world.getEntitiesWithinAABB(EntityVillager::class.java, AxisAlignedBB(BlockPos(x, 64, z)).grow(8.0))
        // Comparing whole lists means that a second villager, or one with another profession,
        // fails the test.
        assertEquals(listOf(WitcheryResurrected.apothecary), villagers.map { it.professionForge })
    }
}
