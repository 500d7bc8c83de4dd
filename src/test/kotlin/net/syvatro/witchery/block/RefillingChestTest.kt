/*
 * Places a refilling chest with a player's click and moves coal into it through its open
 * container. The world is then saved and reloaded by a second server on the same folder. On the
 * reloaded tile the test empties the slot and ticks that server to see coal come back.
 */
package net.syvatro.witchery.block

import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.inventory.ClickType
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RefillingChestTest {
    @Test
    fun `a refilling chest grows back what it was filled with, also after its world is saved and loaded again`() {
        val floor = BlockPos(2400, 63, 2400)
        ModStart.world.setBlockState(floor, Blocks.STONE.defaultState)
        // The player stands two blocks south of the floor block, at z 2402.5.
        val player = ModStart.player("hoarder", 2400.5, 64.0, 2402.5)
        player.setHeldItem(EnumHand.MAIN_HAND, ItemStack(Item.getItemFromBlock(WitcheryBlocks.REFILLING_CHEST)))
        ModStart.rightClick(player, floor)
        // The chest is read from the block above the clicked floor, where the placement put it.
        val chest = floor.up()

        // The chest opens its slots: the coal from the hotbar's first slot go into its first.
        player.inventory.setInventorySlotContents(0, ItemStack(Items.COAL, 3))
        ModStart.rightClick(player, chest)
        // Two pickup clicks: the first lifts the stack from container slot 54 onto the cursor, and
        // the second lays it in slot 0. The order matters, because clicking slot 0 first would
        // find an empty cursor.
        for (slot in listOf(54, 0)) player.openContainer.slotClick(slot, 0, ClickType.PICKUP, player)
        ModStart.world.saveAllChunks()

        val server = MinecraftServer(ModStart.server.dataDirectory).apply { loadAllWorlds("world", 0L) }
        val inventory = server.getWorld(0).getTileEntity(chest) as IInventory
        // All 3 coal came through the save and reload.
        assertEquals(3, inventory.getStackInSlot(0).count)
        inventory.removeStackFromSlot(0)
        // The reloaded server, not the first one, is ticked, since only its tile is checked. Only
        // the item comes back under test, not its count.
        repeat(200) { server.tick() }
        assertEquals(Items.COAL, inventory.getStackInSlot(0).item)
    }
}
