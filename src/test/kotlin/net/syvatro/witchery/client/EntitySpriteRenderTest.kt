package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.world.World
import net.minecraft.world.storage.WorldInfo
import net.minecraftforge.common.DimensionManager
import net.syvatro.witchery.init.WitcheryEntities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.lwjgl.opengl.GL11

class EntitySpriteRenderTest {
    @Test
    fun `the render manager draws a textured quad for a crossbow bolt, droplet, spell effect, splatter and witch projectile`() {
        val game = ClientStart.gameLoader()
        val counts = ClientFixture.onClient { game.loadClass(DrawnEntities::class.java.name).getMethod("vertexCounts").invoke(null) as Map<*, *> }

        assertEquals(mapOf("EntityCrossbowBolt" to 4, "EntityDroplet" to 4, "EntitySpellEffect" to 4, "EntitySplatter" to 4, "EntityWitchProjectile" to 4), counts)
    }
}

/** Entities drawn by the client of a game of its own, through Minecraft's render manager. */
internal object DrawnEntities {
    /** The vertices of the last draw made while each entity is rendered, by the entity's class. */
    @JvmStatic
    fun vertexCounts(): Map<String, Int> {
        ClientStart.start()
        val world = object : World(WorldInfo(), DimensionManager.createProviderFor(0), true) {}
        val buffer = Tessellator.getInstance().buffer
        return listOf(WitcheryEntities.CROSSBOW_BOLT, WitcheryEntities.DROPLET, WitcheryEntities.SPELL_EFFECT, WitcheryEntities.SPLATTER, WitcheryEntities.WITCH_PROJECTILE).associate { type ->
            // An empty draw first, so a renderer that draws nothing leaves no count of an earlier one.
            buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION)
            Tessellator.getInstance().draw()
            Minecraft.getMinecraft().renderManager.renderEntity(type.create(world)!!, 0.0, 0.0, 0.0, 0f, 0f, false)
            type.entityClass.simpleName to buffer.vertexCount
        }
    }
}
