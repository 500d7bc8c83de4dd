package net.syvatro.witchery.client

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.client.CustomModLoadingErrorDisplayException
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.client.renderer.entity.block.RenderDistillery
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientStartTest {
    @Test
    fun `without the original jar among the resource packs the client records a startup error, and preInit stops on it`() {
        ModStart.server
        WitcheryResourcePack(Loader.instance().indexedModList.getValue("witchery"))

        assertThrows(CustomModLoadingErrorDisplayException::class.java) { WitcheryResurrected.instance.preInit(FMLPreInitializationEvent()) }
    }

    @Test
    fun `the client's start binds the devices' renderers, which draw them`() {
        val pos = BlockPos(44, 64, 40)
        ClientFixture.join("viewer")
        ClientFixture.world.setBlockState(pos, WitcheryBlocks.DISTILLERY.defaultState)
        WitcheryResurrectedClient.initialize()

        val tile = ClientFixture.world.getTileEntity(pos)!!
        assertTrue(TileEntityRendererDispatcher.instance.getRenderer<TileEntity>(tile) is RenderDistillery)
        TileEntityRendererDispatcher.instance.render(tile, 0.0, 0.0, 0.0, 0f)
    }
}
