/*
 * Draws a player as a proxy living entity of class entityType. render picks one of two lazily
 * created proxies, updates it, then passes it to proxyRenderer, which setProxyRenderer builds from
 * renderFactory. Because render and prepareArmRendering both use proxyRenderer, setProxyRenderer
 * must run first. The GUI proxy gets a tick-driven animation of its own, while the world proxy
 * copies the player's state every frame. Both proxies are built from the entity registry on first
 * use and re-pointed at the player's world whenever it changes.
 */
package net.syvatro.witchery.client.transformation

import net.minecraft.client.Minecraft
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
 * The default renderFactory ignores the manager it is given. It fetches the renderer registered
 * for entityType through the Minecraft singleton and casts it unchecked to R.
 */
abstract class EntityFormRenderer<E : EntityLivingBase, R : RenderLivingBase<E>>(
    private val entityType: Class<out E>,
    private val renderFactory: (RenderManager) -> R = {
        @Suppress("UNCHECKED_CAST")
        Minecraft.func_71410_x().func_175598_ae().func_78715_a(entityType) as R
    }
) : CreatureFormProxyRenderer<R>() {
    // Stays uninitialised until syncPlayer or prepareArmRendering first runs, so checks go through
    // isInitialized.
    protected lateinit var proxyEntity: E
    // Kept apart from proxyEntity so the GUI's fake animation never overwrites the world proxy's
    // copied state.
    protected lateinit var proxyGuiEntity: E
    // Advances once per fake-movement render call rather than once per game tick.
    private var tick = 0

    override fun render(player: AbstractClientPlayer, renderer: RenderPlayer, deltaTicks: Float, gui: Boolean, fakeMovement: Boolean) {
        super.render(player, renderer, deltaTicks, gui, fakeMovement)
        val entity: E
        // fakeMovement takes priority over gui. When both are true, the GUI proxy is used and
        // syncPlayer is skipped.
        if (fakeMovement) {
            handleGuiRendering(player)
            entity = proxyGuiEntity
        } else {
            syncPlayer(player, gui)
            entity = proxyEntity
        }
        proxyRenderer.func_76986_a(entity, 0.0, 0.0, 0.0, getYaw(entity, gui || fakeMovement, deltaTicks), deltaTicks)
    }

    override fun setProxyRenderer(renderer: RenderPlayer) {
        val manager = renderer.func_177068_d()
        proxyRenderer = renderFactory(manager)
    }

    protected open fun handleGuiRendering(player: EntityPlayer) {
        // The world check compares references, so any different World object gets assigned, even
        // an equal-looking one.
        if (!::proxyGuiEntity.isInitialized)
            proxyGuiEntity = createEntity(player.field_70170_p)
        else if (proxyGuiEntity.field_70170_p !== player.field_70170_p)
            proxyGuiEntity.func_70029_a(player.field_70170_p)

        // Drive a constant walking animation from the tick counter
        proxyGuiEntity.field_184618_aE = proxyGuiEntity.field_184619_aG
        // The post-increment divides the old count, so tick 10 gives 2.0 and tick becomes 11.
        proxyGuiEntity.field_184619_aG = this.tick++ / 5f
        proxyGuiEntity.field_70721_aZ = 0.3f
        proxyGuiEntity.field_70759_as = 0f

        // Held items are only copied when shouldRenderArm is true. Otherwise the proxy keeps
        // whatever it held before.
        if (shouldRenderArm()) {
            proxyGuiEntity.func_184611_a(EnumHand.MAIN_HAND, player.func_184614_ca())
            proxyGuiEntity.func_184611_a(EnumHand.OFF_HAND, player.func_184592_cb())
            proxyGuiEntity.func_184602_cy()
        }
    }

    protected open fun syncPlayer(player: EntityPlayer, gui: Boolean) {
        if (!::proxyEntity.isInitialized)
            proxyEntity = createEntity(player.field_70170_p)
        else if (proxyEntity.field_70170_p !== player.field_70170_p)
            proxyEntity.func_70029_a(player.field_70170_p)

        // func_70107_b runs before the raw field copies that follow it, so any field it also
        // touches ends up holding the player's value.
        proxyEntity.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v)
        proxyEntity.field_70142_S = player.field_70142_S
        proxyEntity.field_70137_T = player.field_70137_T
        proxyEntity.field_70136_U = player.field_70136_U
        proxyEntity.field_70159_w = player.field_70159_w
        proxyEntity.field_70181_x = player.field_70181_x
        proxyEntity.field_70179_y = player.field_70179_y
        proxyEntity.field_191988_bg = player.field_191988_bg
        proxyEntity.field_70702_br = player.field_70702_br
        proxyEntity.field_70122_E = player.field_70122_E
        proxyEntity.field_70169_q = player.field_70169_q
        proxyEntity.field_70167_r = player.field_70167_r
        proxyEntity.field_70166_s = player.field_70166_s
        proxyEntity.field_70125_A = player.field_70125_A
        proxyEntity.field_70726_aT = player.field_70726_aT
        proxyEntity.field_70727_aS = player.field_70727_aS
        proxyEntity.field_70177_z = player.field_70177_z
        proxyEntity.field_70759_as = player.field_70759_as
        proxyEntity.field_70127_C = player.field_70127_C
        proxyEntity.field_70126_B = player.field_70126_B
        proxyEntity.field_70758_at = player.field_70758_at
        proxyEntity.field_184619_aG = player.field_184619_aG
        proxyEntity.field_70721_aZ = player.field_70721_aZ
        proxyEntity.field_184618_aE = player.field_184618_aE
        proxyEntity.field_82175_bq = player.field_82175_bq
        proxyEntity.field_70733_aJ = player.field_70733_aJ
        proxyEntity.field_70732_aI = player.field_70732_aI
        // These two fields are zeroed rather than copied when gui is true, so the proxy ignores
        // the player's value in that view.
        proxyEntity.field_70761_aq = if (gui) 0f else player.field_70761_aq
        proxyEntity.field_70760_ar = if (gui) 0f else player.field_70760_ar
        proxyEntity.field_70173_aa = player.field_70173_aa
        // Forced to false on every sync, whatever the player's value.
        proxyEntity.field_70128_L = false
        proxyEntity.field_70160_al = player.field_70160_al
        proxyEntity.func_70095_a(player.func_70093_af())
        proxyEntity.func_70031_b(player.func_70051_ag())
        proxyEntity.func_82142_c(player.func_82150_aj())

        if (shouldRenderArm()) {
            proxyEntity.func_184611_a(EnumHand.MAIN_HAND, player.func_184614_ca())
            proxyEntity.func_184611_a(EnumHand.OFF_HAND, player.func_184592_cb())
            // func_184600_cs is only copied while func_184587_cr is true. Otherwise func_184602_cy
            // runs, so no earlier value carries over.
            if (player.func_184587_cr())
                proxyEntity.func_184598_c(player.func_184600_cs())
            else
                proxyEntity.func_184602_cy()
        }
    }

    // Throws IllegalArgumentException when entityType has no registry entry or the entry yields
    // null. The cast to E is unchecked.
    private fun createEntity(world: World): E {
        val entityEntry = EntityRegistry.getEntry(entityType)

        (entityEntry?.newInstance(world) as EntityLivingBase?)?.let {
            @Suppress("UNCHECKED_CAST")
            return it as E
        }

        throw IllegalArgumentException("$entityType passed to alternate form renderer is not registered.")
    }

    // Creates or re-homes proxyEntity like syncPlayer does, but copies none of the player's state.
    // The two model calls then receive the fixed zeros and 1f / 16f shown.
    protected fun prepareArmRendering(player: EntityPlayer, delta: Float) {
        if (!::proxyEntity.isInitialized)
            proxyEntity = createEntity(player.field_70170_p)
        else if (proxyEntity.field_70170_p !== player.field_70170_p)
            proxyEntity.func_70029_a(player.field_70170_p)

        proxyRenderer.func_177087_b().func_78086_a(proxyEntity, 0f, 0f, delta)
        proxyRenderer.func_177087_b().func_78087_a(0f, 0f, 0f, 0f, 0f, 1f / 16f, proxyEntity)
    }
}
