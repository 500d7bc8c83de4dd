package net.syvatro.witchery.client

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.entity.Entity
import net.minecraft.util.math.BlockPos
import net.minecraftforge.client.event.EntityViewRenderEvent
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.client.event.RenderPlayerEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.renderer.MysticBranchRenderer
import net.syvatro.witchery.client.transformation.AlternateFormRenderingRegistry
import net.syvatro.witchery.item.ItemMysticBranch
import net.syvatro.witchery.util.extension

/**
 * The client's Forge event handlers (registered as a class, so every handler is static), and the
 * client state the packets set: the eye the view is taken from, the camera moved to another
 * entity, the graveyard mist.
 */
@SideOnly(Side.CLIENT)
object ClientEvents {
    /**
     * Where the graveyard mist the player stands in was raised; null when there is none.
     */
    @JvmField
    var fog: BlockPos? = null

    @JvmField
    var usingEye = false

    @JvmField
    var eye: Entity? = null

    @JvmField
    var eyeStartTime = 0L

    @JvmField
    var eyeRenderStartTime = 0L

    @JvmField
    var moveCameraActive = false

    @JvmField
    var moveCameraToEntityID = 0

    /**
     * The system clock (ms) when the camera move began.
     */
    @JvmField
    var ticksSinceActive = 0L

    private const val MIST_DENSITY = 0.15f

    /**
     * A player in an alternate form is drawn by that form's renderer instead of as a player.
     */
    @JvmStatic
    @SubscribeEvent
    fun renderPlayer(event: RenderPlayerEvent.Pre) {
        val player = event.entityPlayer as? AbstractClientPlayer ?: return
        val playerEx = player.extension
        val form = playerEx.currentForm ?: return
        val renderer = AlternateFormRenderingRegistry[form]

        if (renderer.shouldRender(playerEx)) {
            event.isCanceled = true
            renderer.render(player, event.renderer, event.partialRenderTick, false)
        }
    }

    /**
     * The lines of the symbol being traced while the mystic branch is drawn back.
     */
    @JvmStatic
    @SubscribeEvent
    fun renderOverlay(event: RenderGameOverlayEvent.Post) {
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return
        }

        val player = Minecraft.func_71410_x().player ?: return

        if (player.isHandActive && player.activeItemStack.item is ItemMysticBranch) {
            MysticBranchRenderer.render(player.entityData, event.resolution, player, event.partialTicks.toDouble())
        }
    }

    /**
     * Takes the view from the eye of a bound waystone, or from the entity the camera was moved
     * to, and gives it back to the player once neither is active.
     */
    @JvmStatic
    @SubscribeEvent
    fun clientTick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.END) {
            return
        }

        val client = Minecraft.func_71410_x()
        val player = client.player ?: return
        val world = client.world ?: return

        val view = when {
            usingEye && eye?.isEntityAlive == true -> eye
            moveCameraActive -> world.getEntityByID(moveCameraToEntityID)
            else -> null
        }

        if (usingEye && eye?.isEntityAlive != true) {
            usingEye = false
            eye = null
        }

        client.renderViewEntity = view ?: player
    }

    /**
     * The graveyard mist closes the view in with a thick fog.
     */
    @JvmStatic
    @SubscribeEvent
    fun fogDensity(event: EntityViewRenderEvent.FogDensity) {
        if (fog != null) {
            event.density = MIST_DENSITY
            event.isCanceled = true
        }
    }
}
