/*
 * Draws a player's alternate form by rendering a separate living entity of a registered type
 * through that entity's own renderer. render picks one of two proxy entities: one copied field by
 * field from the real player, or one animated by a local counter when fakeMovement is set. Each
 * proxy is created through the Forge entity registry on first use and moved into the player's
 * world whenever that world changes. All drawing goes through proxyRenderer, which
 * setProxyRenderer builds from the player renderer's RenderManager.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.renderer.entity.RenderLivingBase
import net.minecraft.client.renderer.entity.RenderManager
import net.minecraft.client.renderer.entity.RenderPlayer
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.EntityRegistry

/**
 * E is the form's entity class and R its renderer; entityType must be registered with Forge, or
 * the first proxy creation throws.
 */
abstract class EntityAlternateFormRenderer<E : EntityLivingBase, R : RenderLivingBase<E>>(
        private val renderFactory: (RenderManager) -> R,
        private val entityType: Class<out E>
) : AlternateFormProxyRenderer<R>() {
    /**
     * Mirrors the real player each frame; it is created lazily, so every use is preceded by an
     * isInitialized check.
     */
    protected lateinit var proxyEntity: E
    /**
     * Kept apart from proxyEntity so the fake walk cycle never overwrites the synced state.
     */
    protected lateinit var proxyGuiEntity: E
    /**
     * Grows by one on each fake-movement render and is never reset.
     */
    private var tick = 0

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        super.render(player, renderer, deltaTicks, gui, fakeMovement)

        // Only fakeMovement selects the GUI proxy; gui alone still syncs from the player but
        // zeroes the body yaw offset.
        val entity = if (fakeMovement) {
            handleGuiRendering(player)

            proxyGuiEntity
        } else {
            syncPlayer(player, gui)

            proxyEntity
        }

        // All three offsets are zero, so the entity is drawn wherever the current transform
        // already points.
        proxyRenderer.doRender(entity, 0.0, 0.0, 0.0, getYaw(entity, gui || fakeMovement, deltaTicks), deltaTicks)
    }

    override fun setProxyRenderer(renderer: RenderPlayer) {
        proxyRenderer = renderFactory(renderer.renderManager)
    }

    protected open fun handleGuiRendering(player: EntityPlayer) {
        if (!this::proxyGuiEntity.isInitialized) {
            proxyGuiEntity = createEntity(player.world)
        } else if (proxyGuiEntity.world != player.world) {
            proxyGuiEntity.setWorld(player.world)
        }

        proxyGuiEntity.prevLimbSwingAmount = proxyGuiEntity.limbSwing
        // Post-increment makes the first value 0; after 50 renders limbSwing is 10, and with a
        // fixed amount of 0.3 the legs swing at a steady stride.
        proxyGuiEntity.limbSwing = tick++ / 5f
        proxyGuiEntity.limbSwingAmount = 0.3f

        // Head yaw is pinned to 0 so the preview's head faces straight ahead.
        proxyGuiEntity.rotationYawHead = 0f
        if (shouldRenderArm()) {
            proxyGuiEntity.setHeldItem(EnumHand.MAIN_HAND, player.heldItemMainhand)
            proxyGuiEntity.setHeldItem(EnumHand.OFF_HAND, player.heldItemOffhand)
            // Clearing the active hand keeps the preview out of any item-use pose.
            proxyGuiEntity.resetActiveHand()
        }
    }

    protected open fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        if (!this::proxyEntity.isInitialized) {
            proxyEntity = createEntity(player.world)
        } else if (proxyEntity.world != player.world) {
            proxyEntity.setWorld(player.world)
        }

        // Current, last-tick and previous values are all copied so the renderer's between-tick
        // interpolation matches the player's.
        proxyEntity.setPosition(player.posX, player.posY, player.posZ)
        proxyEntity.lastTickPosX = player.lastTickPosX
        proxyEntity.lastTickPosY = player.lastTickPosY
        proxyEntity.lastTickPosZ = player.lastTickPosZ
        proxyEntity.motionX = player.motionX
        proxyEntity.motionY = player.motionY
        proxyEntity.motionZ = player.motionZ
        proxyEntity.moveForward = player.moveForward
        proxyEntity.moveStrafing = player.moveStrafing
        proxyEntity.onGround = player.onGround
        proxyEntity.prevPosX = player.prevPosX
        proxyEntity.prevPosY = player.prevPosY
        proxyEntity.prevPosZ = player.prevPosZ
        proxyEntity.rotationPitch = player.rotationPitch
        proxyEntity.rotationYaw = player.rotationYaw
        proxyEntity.rotationYawHead = player.rotationYawHead
        proxyEntity.prevRotationPitch = player.prevRotationPitch
        proxyEntity.prevRotationYaw = player.prevRotationYaw
        proxyEntity.prevRotationYawHead = player.prevRotationYawHead
        proxyEntity.limbSwing = player.limbSwing
        proxyEntity.limbSwingAmount = player.limbSwingAmount
        proxyEntity.prevLimbSwingAmount = player.prevLimbSwingAmount
        proxyEntity.isSwingInProgress = player.isSwingInProgress
        proxyEntity.swingProgress = player.swingProgress
        proxyEntity.prevSwingProgress = player.prevSwingProgress
        // In a GUI the body yaw offset is forced to 0 so the form faces a fixed direction.
        proxyEntity.renderYawOffset = if (gui) 0f else player.renderYawOffset
        proxyEntity.prevRenderYawOffset = if (gui) 0f else player.prevRenderYawOffset
        proxyEntity.ticksExisted = player.ticksExisted
        // Forced false each frame so the proxy is never treated as dead.
        proxyEntity.isDead = false
        proxyEntity.isAirBorne = player.isAirBorne
        proxyEntity.isSneaking = player.isSneaking
        proxyEntity.isSprinting = player.isSprinting
        proxyEntity.isInvisible = player.isInvisible

        if (shouldRenderArm()) {
            proxyEntity.setHeldItem(EnumHand.MAIN_HAND, player.heldItemMainhand)
            proxyEntity.setHeldItem(EnumHand.OFF_HAND, player.heldItemOffhand)

            // Mirrors an active hand so use animations carry over; otherwise any stale active hand
            // is cleared.
            if (player.isHandActive)
                proxyEntity.activeHand = player.activeHand
            else
                proxyEntity.resetActiveHand()
        }
    }

    /**
     * Builds a new instance via the registry entry for entityType; a missing entry throws
     * IllegalArgumentException, and the cast to E is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createEntity(world: World) = EntityRegistry.getEntry(entityType)?.newInstance(world) as E? ?: throw IllegalArgumentException("$entityType passed to alternate form renderer is not registered.")

    /**
     * Poses the model from proxyEntity with zero swing, age and head angles and a scale of 0.0625,
     * which is 1/16, before an arm is drawn.
     */
    protected fun prepareArmRendering(player: EntityPlayer, delta: Float) {
        if (!this::proxyEntity.isInitialized) {
            proxyEntity = createEntity(player.world)
        } else if (proxyEntity.world != player.world) {
            proxyEntity.setWorld(player.world)
        }

        proxyRenderer.mainModel.setLivingAnimations(proxyEntity, 0f, 0f, delta)
        proxyRenderer.mainModel.setRotationAngles(0f, 0f, 0f, 0f, 0f, 0.0625f, proxyEntity)
    }
}
