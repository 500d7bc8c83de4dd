/*
 * Base for optional integrations with other mods, keyed by mod id. Every open hook defaults to
 * false, null, an empty list or doing nothing, so a subclass overrides only the hooks its mod
 * supports.
 */
package net.syvatro.witchery.integration

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.DimensionType

/**
 * modId names the target mod, as with "wearablebackpacks" in WearableBackpacksIntegration.
 */
abstract class WitcheryIntegration(val modId: String) {
    open fun init() {}

    open fun isDemon(entity: Entity) = false

    open fun isMorphed(player: EntityPlayer) = false

    open fun dropPlayerBackpack(player: EntityPlayer) {}

    open fun canVampireBeKilled(player: EntityPlayer) = false

    open fun getByProduct(stack: ItemStack): Item? = null

    open fun disallowsDeathItemRecovery() = false

    open fun getGenerationDimensions(): List<DimensionType> = emptyList()

    open fun getShouldUnload() = false

    open fun reduceMagicPower(entity: EntityLivingBase, factor: Float) {}

    open fun boostBloodPowers(player: EntityPlayer, health: Float) {}
}
