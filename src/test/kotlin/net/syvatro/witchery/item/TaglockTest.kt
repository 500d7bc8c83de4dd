/*
 * Tests how taglocks are collected and used. A taglock kit used on a player is replaced by a bound
 * kit in the collector's inventory. A leech chest gives a kit the taglock of the player who opened
 * it. A demonic contract combined with a bound kit in the player's crafting grid gives one bound
 * contract.
 */
package net.syvatro.witchery.item

import net.minecraft.inventory.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryContractItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.contracts.ItemContract
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TaglockTest {
    private val world = ModStart.world

    /**
     * single throws unless the main inventory holds exactly one bound taglock kit.
     */
    private fun boundKitOf(player: net.minecraft.entity.player.EntityPlayer) =
        player.inventory.mainInventory.single { it.item == WitcheryGeneralItems.BOUND_TAGLOCK_KIT }

    @Test
    fun `a taglock kit used on a player takes that player's taglock`() {
        val collector = ModStart.player("collector", 1000.5, 64.0, 1000.5)
        val target = ModStart.player("target", 1001.5, 64.0, 1000.5)
        val kit = ItemStack(WitcheryGeneralItems.TAGLOCK_KIT)
        collector.setHeldItem(EnumHand.MAIN_HAND, kit)

        // The held kit is used up and a bound kit appears in the collector's inventory, bound to
        // the target at index 0.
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

        // Order matters: the victim opens the chest first, then the hunter clicks it holding the
        // kit.
        for (player in listOf(victim, hunter)) {
            // hitY = 1f puts the click on the top of the block.
            assertEquals(EnumActionResult.SUCCESS, ModStart.rightClick(player, at, hitY = 1f))
        }

        // The hunter's new bound kit holds the victim's id, not the hunter's.
        assertEquals(victim.uniqueID, ItemTaglockKit.getBoundId(boundKitOf(hunter), 0))
    }

    @Test
    fun `a contract bound in the crafting grid gives one bound contract`() {
        val binder = ModStart.player("binder", 2800.5, 64.0, 2800.5)
        val bound = ModStart.player("bound", 2801.5, 64.0, 2800.5)
        binder.setHeldItem(EnumHand.MAIN_HAND, ItemStack(WitcheryGeneralItems.TAGLOCK_KIT))
        // Gives the binder a kit bound to the player named bound.
        binder.interactOn(bound, EnumHand.MAIN_HAND)
        val grid = binder.inventoryContainer
        // In the player's inventory container, slot 0 is the crafting result and slots 1 and 2 are
        // the first two grid slots. Each stack is put on the cursor and dropped into its slot with
        // a PICKUP click; the copy leaves the bound kit in the inventory untouched.
        for ((slot, stack) in listOf(1 to ItemStack(WitcheryContractItems.DEMONIC_CONTRACT, 2), 2 to boundKitOf(binder))) {
            binder.inventory.itemStack = stack.copy()
            grid.slotClick(slot, 0, ClickType.PICKUP, binder)
        }

        // Clicking the result slot takes the crafted contract onto the cursor.
        grid.slotClick(0, 0, ClickType.PICKUP, binder)

        val contract = binder.inventory.itemStack
        assertEquals(1, contract.count)
        assertEquals(bound, ItemContract.getBoundEntity(world, contract))
        // One contract is made and one of the two in slot 1 is left.
        assertEquals(1, grid.getSlot(1).stack.count)
    }
}
