package net.syvatro.witchery.world.gen.structure

import java.util.Random
import net.minecraft.entity.item.EntityItemFrame
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.syvatro.witchery.ModStart
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BookShopVillagePieceTest {
    @Test
    fun `a book shop is built from its template on the ground, with a looted book in each of its frames, for a dozen seeds`() {
        val world = ModStart.world

        for (seed in 0 until 12) {
            val x = 2000 + seed * 20
            for (dx in -2..18) for (z in -2..18) world.setBlockState(BlockPos(x + dx, 63, z), Blocks.STONE.defaultState)
            val box = StructureBoundingBox.func_175897_a(x, 64, 1, 0, 0, 0, 16, 256 - 64, 16, EnumFacing.SOUTH)
            val piece = BookShopVillagePiece(null, box, EnumFacing.SOUTH, 0)

            assertTrue(piece.addComponentParts(world, Random(seed.toLong()), StructureBoundingBox(x - 16, 0, -16, x + 32, 255, 32)))

            // The template's floor of planks lies on the ground, moved one block north by the piece's offset.
            assertEquals(Blocks.PLANKS, world.getBlockState(BlockPos(x, 64, 0)).block)
            assertEquals(Blocks.PLANKS, world.getBlockState(BlockPos(x + 4, 64, 4)).block)
            // The data markers are not placed.
            assertEquals(Blocks.AIR, world.getBlockState(BlockPos(x + 1, 65, 1)).block)
        }

        // Each of the template's two "Frame" markers got a frame holding a looted book.
        val frames = world.loadedEntityList.filterIsInstance<EntityItemFrame>().filter { it.posX >= 2000 }
        assertEquals(24, frames.size)
        assertTrue(frames.all { it.displayedItem.item in listOf(Items.BOOK, Items.ENCHANTED_BOOK) })
    }
}
