/*
 * Lays a stone floor and places an alluring skull, then lights it by right-clicking with a
 * necromantic stone. It checks that a zombie spawned ten blocks away walks to within two blocks of
 * the skull over 200 server ticks.
 */
package net.syvatro.witchery.block

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AlluringSkullTest {
    private val world = DevicesFixture.world

    @Test
    fun `a zombie ten blocks from a skull lit with a necromantic stone comes to it as the server ticks`() {
        val skull = BlockPos(2850, 64, 2850)
        // A 25 by 25 stone floor one block below the skull, reaching 12 blocks each way, so the
        // zombie ten blocks east has ground to walk on.
        for (p in BlockPos.getAllInBox(skull.add(-12, -1, -12), skull.add(12, -1, 12))) world.setBlockState(p, Blocks.STONE.defaultState)
        world.setBlockState(skull, WitcheryBlocks.ALLURING_SKULL.defaultState)
        val player = ModStart.player("necromancer", 2850.5, 64.0, 2840.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryIngredientItems.NECRO_STONE))
        ModStart.rightClick(player, skull)
        // x 2860.5 is ten blocks east of the skull block's centre at 2850.5.
        val zombie = EntityZombie(world).apply { setPosition(2860.5, 64.0, 2850.5); world.spawnEntity(this) }

        repeat(200) { ModStart.server.tick() }

        // A squared distance under 4 means within 2 blocks; the message shows where the zombie
        // ended up.
        assertTrue(zombie.getDistanceSq(skull) < 4.0, "zombie at ${zombie.position}")
    }
}
