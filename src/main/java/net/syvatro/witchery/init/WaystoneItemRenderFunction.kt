/*
 * Builds a RenderEntityItem tied to the given RenderManager, drawing the entity with the client's
 * item renderer.
 */
package net.syvatro.witchery.init

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.RenderEntityItem
import net.minecraft.client.renderer.entity.RenderManager

object WaystoneItemRenderFunction : (RenderManager) -> RenderEntityItem by factory@{
    val mc = Minecraft.func_71410_x()
    /**
     * The second argument is the item renderer taken from the client instance fetched just above.
     */
    RenderEntityItem(it, mc.func_175599_af())
}
