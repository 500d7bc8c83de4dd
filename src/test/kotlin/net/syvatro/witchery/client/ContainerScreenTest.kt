/*
 * Checks that the client's distillery screen matches the container the server opens. The block is
 * placed in both the server world and the client world. A right click on the server opens the
 * container and records a GUI request, which the client's player then replays through openGui.
 */
package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.client.gui.inventory.GuiDistillery
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ContainerScreenTest {
    @Test
    fun `the screen the client opens for a device shows the slots of the container the server opens`() {
        val pos = BlockPos(40, 64, 40)
        val player = ClientFixture.join("screen_user")
        // The same block in both worlds, so each side has its own tile entity.
        listOf(ModStart.world, ClientFixture.world).forEach { it.setBlockState(pos, WitcheryBlocks.DISTILLERY.defaultState) }
        ModStart.rightClick(player, pos)
        val container = player.openContainer

        // The server's open request, as the client receives it: the client's player opens the screen
        val request = player.lastGuiRequest
        // The request's first value is passed on as is and its second as the GUI id.
        ClientFixture.onClient { Minecraft.getMinecraft().player.openGui(request[0], request[1] as Int, ClientFixture.world, pos.x, pos.y, pos.z) }
        val screen = Minecraft.getMinecraft().currentScreen as GuiDistillery
        screen.drawScreen(0, 0, 0f)

        // Slots must match one for one, in order, by index and position.
        assertEquals(container.inventorySlots.map { listOf(it.slotIndex, it.xPos, it.yPos) }, screen.inventorySlots.inventorySlots.map { listOf(it.slotIndex, it.xPos, it.yPos) })
        // The client screen's first slot reads from the client world's tile entity, not from the
        // server's.
        assertEquals(ClientFixture.world.getTileEntity(pos), screen.inventorySlots.inventorySlots[0].inventory)
    }
}
