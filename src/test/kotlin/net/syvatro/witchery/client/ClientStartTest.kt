/*
 * Checks the client's start-up. One test expects preInit to throw a
 * CustomModLoadingErrorDisplayException when a resource pack has been made without the original
 * jar. Another runs ClientStart.start in a fresh LaunchClassLoader under the client side and
 * checks which mod entities fall back to their superclass's renderer. The rest check that the
 * distillery's tile renderer is bound and draws, and that each renderer function can draw an
 * entity of its type.
 */
package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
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
import net.syvatro.witchery.init.WitcheryEntities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientStartTest {
    @Test
    fun `without the original jar among the resource packs the client records a startup error, and preInit stops on it`() {
        // Reading the server starts it before the resource pack and preInit are used.
        ModStart.server
        WitcheryResourcePack(Loader.instance().indexedModList.getValue("witchery"))

        assertThrows(CustomModLoadingErrorDisplayException::class.java) { WitcheryResurrected.instance.preInit(FMLPreInitializationEvent()) }
    }

    @Test
    fun `the client's preInit and init run to their end, and each of the mod's renderers is registered for its own entity class`() {
        // A fresh game loader, so start runs on its own copies of the classes.
        val game = ClientStart.gameLoader()
        // start is a static method of the loader's copy of ClientStart, so it is invoked with a
        // null receiver while the side is set to client.
        val drawnAsSuperclass = ClientFixture.onClient { game.loadClass(ClientStart::class.java.name).getMethod("start").invoke(null) as List<*> }

        // Only these five have no renderer in the mod: they draw with their superclass's.
        assertEquals(listOf("witchery:attack_bat", "witchery:coven_witch", "witchery:eye", "witchery:quartz_grenade", "witchery:soulfire"), drawnAsSuperclass.map { it.toString() }.sorted())
    }

    @Test
    fun `the client's start binds the devices' renderers, which draw them`() {
        val pos = BlockPos(44, 64, 40)
        ClientFixture.join("viewer")
        ClientFixture.world.setBlockState(pos, WitcheryBlocks.DISTILLERY.defaultState)
        // Called after the distillery is placed, so the tile entity already exists when the
        // renderers are bound.
        WitcheryResurrectedClient.initialize()

        val tile = ClientFixture.world.getTileEntity(pos)!!
        assertTrue(TileEntityRendererDispatcher.instance.getRenderer<TileEntity>(tile) is RenderDistillery)
        // Draws the tile at the origin; the test passes as long as this does not throw.
        TileEntityRendererDispatcher.instance.render(tile, 0.0, 0.0, 0.0, 0f)
    }

    @Test
    fun `each entity's renderer function builds a renderer that draws an entity of its type`() {
        ClientFixture.join("watcher")
        // Every function in the renderers file whose name ends in "Renderer".
        val functions = Class.forName("net.syvatro.witchery.init.WitcheryEntityRenderersKt").declaredMethods.filter { it.name.endsWith("Renderer") }
        val entities = WitcheryEntities::class.java
        // Entity types come both from public fields and from no-argument getters that return an
        // EntityType, with the getter's "get" prefix dropped.
        val types = (entities.fields.map { it.name to it.get(null) } + entities.methods.filter { it.parameterCount == 0 && EntityType::class.java.isAssignableFrom(it.returnType) }.map { it.name.removePrefix("get") to it.invoke(WitcheryEntities) })
            .filter { it.second is EntityType<*> }
            .associate { (name, type) -> name.lowercase().replace(Regex("_(.)")) { it.groupValues[1].uppercase() } + "Renderer" to type as EntityType<*> }

        // Each function belongs to the entity type whose field has its name
        for (function in functions) {
            @Suppress("UNCHECKED_CAST")
            val renderer = (function.invoke(null) as (RenderManager) -> Render<Entity>)(Minecraft.getMinecraft().renderManager)
            // getValue throws when no type matches the function's name, so every renderer function
            // must match an entity type.
            renderer.doRender(types.getValue(function.name).create(ClientFixture.world)!!, 0.0, 0.0, 0.0, 0f, 0f)
        }
    }
}
