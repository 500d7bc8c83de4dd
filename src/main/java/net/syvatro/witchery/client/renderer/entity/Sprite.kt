package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import org.lwjgl.opengl.GL11

/**
 * Draws the whole bound texture on a quad centred on the origin, in the x-y plane, facing +z; a
 * square one when only [halfWidth] is given.
 */
internal fun drawQuad(halfWidth: Double, halfHeight: Double = halfWidth) {
    val tessellator = Tessellator.func_178181_a()
    val buffer = tessellator.func_178180_c()
    buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g)
    buffer.func_181662_b(-halfWidth, -halfHeight, 0.0).func_187315_a(0.0, 1.0).func_181675_d()
    buffer.func_181662_b(halfWidth, -halfHeight, 0.0).func_187315_a(1.0, 1.0).func_181675_d()
    buffer.func_181662_b(halfWidth, halfHeight, 0.0).func_187315_a(1.0, 0.0).func_181675_d()
    buffer.func_181662_b(-halfWidth, halfHeight, 0.0).func_187315_a(0.0, 0.0).func_181675_d()
    tessellator.func_78381_a()
}

/**
 * Turns the x-y plane to face the viewer.
 */
internal fun RenderManager.faceViewer() {
    GlStateManager.func_179114_b(180f - playerViewY, 0f, 1f, 0f)
    GlStateManager.func_179114_b(-playerViewX, 1f, 0f, 0f)
}
