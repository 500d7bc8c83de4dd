/*
 * Tests that a thrown webs brew spreads webs over the face of the wall it hits. A player throws it
 * at a stone wall, and after 20 ticks the test checks how many web blocks exist and where they
 * are.
 */
package net.syvatro.witchery.item

import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.items.WitcheryBrewItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThrownBrewTest {
    private val world = ItemsFixture.world

    @Test
    fun `a brew of webs thrown at a wall spreads a sheet of webs on the face it strikes`() {
        // A stone wall 7 wide and 8 tall in the plane z = 903.
        for (pos in BlockPos.getAllInBox(BlockPos(937, 62, 903), BlockPos(943, 69, 903))) world.setBlockState(pos, Blocks.STONE.defaultState)
        // Yaw 0 faces positive z, so the player faces the wall 2.5 blocks ahead, looking level.
        val player = ModStart.player("thrower", 940.5, 64.0, 900.5).apply { rotationYaw = 0f; rotationPitch = 0f }
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryBrewItems.WEBS_BREW))

        ModStart.use(player)
        repeat(20) { ModStart.server.tick() }

        // Searches from z 899 to 903, which takes in both the wall and the space in front of it.
        val webs = BlockPos.getAllInBox(BlockPos(937, 60, 899), BlockPos(943, 70, 903)).filter { world.getBlockState(it).block == Blocks.WEB }
        assertEquals(9, webs.size)
        // Nine webs, all at z 902, the layer just in front of the wall's face.
        assertEquals(setOf(902), webs.map { it.z }.toSet())
    }
}
