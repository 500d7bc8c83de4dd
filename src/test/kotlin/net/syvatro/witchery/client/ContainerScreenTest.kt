package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.inventory.Container
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.common.network.NetworkRegistry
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
        listOf(ModStart.world, ClientFixture.world).forEach { it.setBlockState(pos, WitcheryBlocks.DISTILLERY.defaultState) }
        val state = ModStart.world.getBlockState(pos)
        state.block.onBlockActivated(ModStart.world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 0.5f, 0.5f)

        // The server's open request, as the client receives it
        val request = player.lastGuiRequest
        val id = request[1] as Int
        val container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(request[0], player, id, request[2] as World, pos.x, pos.y, pos.z) as Container
        val screen = ClientFixture.onClient {
            NetworkRegistry.INSTANCE.getLocalGuiContainer(request[0], Minecraft.getMinecraft().player, id, ClientFixture.world, pos.x, pos.y, pos.z)
        } as GuiDistillery
        Minecraft.getMinecraft().displayGuiScreen(screen)
        screen.drawScreen(0, 0, 0f)

        assertEquals(container.inventorySlots.map { listOf(it.slotIndex, it.xPos, it.yPos) }, screen.inventorySlots.inventorySlots.map { listOf(it.slotIndex, it.xPos, it.yPos) })
        assertEquals(ClientFixture.world.getTileEntity(pos), screen.inventorySlots.inventorySlots[0].inventory)
    }
}
