/*
 * Draws a thrown brew by giving its bottle stack to the game's item renderer in GROUND style,
 * turned to face the viewer, with the block atlas bound because item models draw from it.
 */
package net.syvatro.witchery.client.renderer.entity

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.block.model.ItemCameraTransforms
import net.minecraft.client.renderer.entity.Render
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.texture.TextureMap
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.item.EntityBrew

/**
 * A thrown brew is drawn as its brew bottle item at the entity's position.
 */
class RenderBrew(renderManager: RenderManager) : Render<EntityBrew>(renderManager) {
    override fun func_76986_a(entity: EntityBrew, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        GlStateManager.func_179094_E()
        GlStateManager.func_179137_b(x, y, z)
        // func_179091_B is paired with func_179101_C before the pop, so whatever it turns on is
        // off again before the next entity draws.
        GlStateManager.func_179091_B()
        renderManager.faceViewer()
        bindEntityTexture(entity)
        Minecraft.func_71410_x().func_175599_af().func_181564_a(entity.brew, ItemCameraTransforms.TransformType.GROUND)
        GlStateManager.func_179101_C()
        GlStateManager.func_179121_F()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }

    /**
     * The atlas, not an entity texture, is returned because the bottle is drawn from its item
     * model's sprites.
     */
    override fun func_110775_a(entity: EntityBrew): ResourceLocation = TextureMap.LOCATION_BLOCKS_TEXTURE
}
