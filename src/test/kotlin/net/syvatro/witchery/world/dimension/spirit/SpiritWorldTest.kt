/*
 * Drives a player through the spirit world on a running test server. sleeper puts her in the
 * spirit dimension by having her eat a sleeping apple. The tests then check what became of her
 * items, and how a spirit portal makes her a ghost in dimension 0 for a set number of ticks. Each
 * test passes its own x, so the stone pads and portals of the two tests stay apart.
 */
package net.syvatro.witchery.world.dimension.spirit

import net.minecraft.entity.MoverType
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.items.WitcheryBrewItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.extension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SpiritWorldTest {
    private val world = ModStart.world
    private val spiritWorld get() = ModStart.server.getWorld(WitcheryDimensions.SPIRIT_WORLD.type.id)

    /** A player on stone (in both worlds) eats a sleeping apple of the three she holds, and her spirit leaves her body. */
    private fun sleeper(name: String, x: Int): EntityPlayerMP {
        val at = BlockPos(x, 63, 830)
        world.setBlockState(at, Blocks.STONE.defaultState)
        // The overworld gets only the single block she clicks. The spirit world gets stone at dx
        // and dz from -3 to 3, 49 blocks in all around the same spot.
        for (dx in -3..3) for (dz in -3..3) spiritWorld.setBlockState(at.add(dx, 0, dz), Blocks.STONE.defaultState)
        val player = ModStart.player(name, x + 0.5, 64.0, 830.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryIngredientItems.SLEEPING_APPLE, 3))
        // hitY = 1f clicks the top face of the stone while the stack of three apples is in her
        // main hand.
        ModStart.rightClick(player, at, hitY = 1f)
        repeat(40) { ModStart.server.tick() }
        assertTrue(WitcheryDimensions.SPIRIT_WORLD.isInDimension(player))
        return player
    }

    @Test
    fun `a sleeping apple is eaten once, the body keeps the two others and the spirit's hand stays empty`() {
        val player = sleeper("sleeper", 1000)

        assertTrue(player.getHeldItem(EnumHand.MAIN_HAND).isEmpty)
        val bodyInventory = player.extension.spiritData.originalData.inventory
        // The body's saved inventory is an NBT list of stack compounds. The counts of every
        // sleeping-apple entry are summed, so 2 holds whether the two apples sit in one stack or
        // in several.
        assertEquals(2, (0 until bodyInventory.tagCount()).map { bodyInventory.getCompoundTagAt(it) }.filter { it.getString("id") == "witchery:sleeping_apple" }.sumOf { it.getByte("Count").toInt() })
    }

    @Test
    fun `a spirit portal made of flowing spirit in its frame lets a spirit manifest as a ghost beside its body until its time runs out`() {
        val player = sleeper("ghost", 1020)
        // A spirit portal beside the spirit, made with flowing spirit poured into its frame of snow.
        val portal = BlockPos(1021, 64, 830)
        // For i in 0..1 this places eight snow blocks around a 2-wide, 2-high opening at portal.
        // Two sit below at y 63, two above at y 66, and two on each side at x 1020 and 1023.
        for (i in 0..1) for (edge in listOf(portal.add(i, -1, 0), portal.add(i, 2, 0), portal.add(-1, i, 0), portal.add(2, i, 0)))
            spiritWorld.setBlockState(edge, Blocks.SNOW.defaultState)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryBrewItems.FLOWING_SPIRIT_BREW))
        // portal.down() is the lower frame block at (1021, 63, 830). Clicking its top face with
        // the brew is expected to fill the opening, with the spirit portal block at portal itself.
        ModStart.rightClick(player, portal.down(), hitY = 1f)
        assertEquals(WitcheryBlocks.SPIRIT_PORTAL, spiritWorld.getBlockState(portal).block)

        // The rite of manifestation has given the spirit its time; she steps into the portal.
        player.extension.spiritData.manifestationDuration = 40
        // She starts one block south of the opening, at z 831.5. The move of -1 on z then carries
        // her into it at 830.5, so she enters by moving rather than by being placed there.
        player.setPositionAndUpdate(portal.x + 0.5, portal.y.toDouble(), portal.z + 1.5)
        player.move(MoverType.SELF, 0.0, 0.0, -1.0)
        repeat(10) { ModStart.server.tick() }
        assertTrue(player.extension.spiritData.isGhost)
        // Dimension 0 is the overworld, so the ghost is outside the spirit world.
        assertEquals(0, player.dimension)

        // This makes fifty ticks in all since the duration of 40 was set, which is enough for it
        // to run out. After that she is no longer a ghost and is back in the spirit world.
        repeat(40) { ModStart.server.tick() }
        assertFalse(player.extension.spiritData.isGhost)
        assertTrue(WitcheryDimensions.SPIRIT_WORLD.isInDimension(player))
    }
}
