/*
 * Builds a vanilla RenderEntityItem from the given RenderManager and the client's shared item
 * renderer, which it reads from Minecraft.getMinecraft() at call time.
 */
package net.syvatro.witchery.init

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.RenderEntityItem
import net.minecraft.client.renderer.entity.RenderManager

internal object ItemWaystoneRenderConstructor : (RenderManager) -> RenderEntityItem {
    override fun invoke(it: RenderManager): RenderEntityItem {
        val minecraft: Minecraft = Minecraft.getMinecraft()
        return RenderEntityItem(it, minecraft.renderItem)
    }
}
