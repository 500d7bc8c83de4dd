package net.syvatro.witchery.world.gen.structure

import java.util.Random
import net.minecraft.entity.item.EntityItemFrame
import net.minecraft.init.Blocks
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.storage.loot.functions.LootFunctionManager
import net.syvatro.witchery.world.loot.functions.LevelledRandomEnchantment
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BookShopVillagePieceTest {
    @Test
    fun `a book shop is built from its template on the ground, with its frames holding the shop's loot`() {
        // The book shop's loot table uses this function; the mod registers it at start.
        runCatching { LootFunctionManager.registerFunction(LevelledRandomEnchantment.Serializer) }
        val world = MinecraftServer(null).apply { loadAllWorlds("book_shop", 0L) }.getWorld(0)
        for (x in -2..18) for (z in -2..18) world.setBlockState(BlockPos(x, 63, z), Blocks.STONE.defaultState)

        val box = StructureBoundingBox.func_175897_a(0, 64, 1, 0, 0, 0, 16, 256 - 64, 16, EnumFacing.SOUTH)
        val piece = BookShopVillagePiece(null, box, EnumFacing.SOUTH, 0)

        assertTrue(piece.addComponentParts(world, Random(3), StructureBoundingBox(-16, 0, -16, 32, 255, 32)))

        // The template's floor of planks lies on the ground, moved one block north by the piece's offset.
        assertEquals(Blocks.PLANKS, world.getBlockState(BlockPos(0, 64, 0)).block)
        assertEquals(Blocks.PLANKS, world.getBlockState(BlockPos(4, 64, 4)).block)
        // The data markers are not placed; each "Frame" marker gets a frame with a looted item.
        assertEquals(Blocks.AIR, world.getBlockState(BlockPos(1, 65, 1)).block)
        val frames = world.loadedEntityList.filterIsInstance<EntityItemFrame>()
        assertTrue(frames.isNotEmpty())
        assertFalse(frames.any { it.displayedItem.isEmpty })
    }
}
