package net.syvatro.witchery.item

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TaglockTest {
    private val world = ModStart.world

    private fun boundKitOf(player: net.minecraft.entity.player.EntityPlayer) =
        player.inventory.mainInventory.single { it.item == WitcheryGeneralItems.BOUND_TAGLOCK_KIT }

    @Test
    fun `a taglock kit used on a player takes that player's taglock`() {
        val collector = ModStart.player("collector", 1000.5, 64.0, 1000.5)
        val target = ModStart.player("target", 1001.5, 64.0, 1000.5)
        val kit = ItemStack(WitcheryGeneralItems.TAGLOCK_KIT)
        collector.setHeldItem(EnumHand.MAIN_HAND, kit)

        assertEquals(EnumActionResult.SUCCESS, collector.interactOn(target, EnumHand.MAIN_HAND))

        assertTrue(kit.isEmpty)
        assertEquals(target, ItemTaglockKit.getBoundEntity(world, boundKitOf(collector), 0))
    }

    @Test
    fun `a leech chest hands a kit the taglock of the player who opened it`() {
        val at = BlockPos(1004, 64, 1000)
        world.setBlockState(at, WitcheryBlocks.LEECH_CHEST.defaultState)
        val victim = ModStart.player("victim", 1004.5, 64.0, 1001.5)
        val hunter = ModStart.player("hunter", 1005.5, 64.0, 1001.5)
        hunter.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.TAGLOCK_KIT))

        for (player in listOf(victim, hunter)) {
            assertEquals(EnumActionResult.SUCCESS, ModStart.rightClick(player, at, hitY = 1f))
        }

        assertEquals(victim.uniqueID, ItemTaglockKit.getBoundId(boundKitOf(hunter), 0))
    }
}
