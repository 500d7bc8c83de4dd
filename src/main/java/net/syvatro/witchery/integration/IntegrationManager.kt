package net.syvatro.witchery.integration

import com.google.gson.reflect.TypeToken
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.DimensionType
import net.minecraftforge.fml.common.Loader
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig

/**
 * Holds the integrations whose mod is loaded and whose switch in the integrations config module
 * (one entry per mod id, on by default) is on, and hands each hook on to them.
 */
object IntegrationManager {
    @JvmField
    val CONFIG_MODULE: ConfigModule = WitcheryConfig["integrations"]

    private val integrations = mutableListOf<WitcheryIntegration>()

    /**
     * Each factory builds its integration; the integration is kept only when its mod is loaded
     * and the config allows it. Building is cheap: no integration touches its mod's classes
     * before a hook runs.
     */
    @JvmStatic
    fun registerAll(vararg factories: () -> WitcheryIntegration) {
        for (factory in factories) {
            val integration = factory()

            if (Loader.isModLoaded(integration.modId) && isEnabled(integration.modId)) {
                integrations += integration
            }
        }

        CONFIG_MODULE.update()
    }

    private fun isEnabled(modId: String) =
            CONFIG_MODULE[modId, true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.SERVER]

    /**
     * Starts every kept integration; one that asks to be unloaded afterwards is dropped.
     */
    @JvmStatic
    fun init() {
        integrations.forEach(WitcheryIntegration::init)
        integrations.removeIf(WitcheryIntegration::getShouldUnload)
    }

    @JvmStatic
    fun getGenerationDimensions(): List<DimensionType> = integrations.flatMap { it.getGenerationDimensions() }

    @JvmStatic
    fun getByProduct(stack: ItemStack): Item? = integrations.asSequence().mapNotNull { it.getByProduct(stack) }.firstOrNull()

    @JvmStatic
    fun reduceMagicPower(entity: EntityLivingBase, factor: Float) {
        integrations.forEach { it.reduceMagicPower(entity, factor) }
    }

    @JvmStatic
    fun boostBloodPowers(player: EntityPlayer, health: Float) {
        integrations.forEach { it.boostBloodPowers(player, health) }
    }
}
