@file:JvmName("ImpEffectsEventHandler")

package net.syvatro.witchery.common.events

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.infusion.effect.ImpPlayerEffect
import net.syvatro.witchery.util.extension
fun interact(player: EntityPlayer, position: BlockPos, side: EnumFacing?, leftClick: Boolean) {
    val playerEx = player.extension
    // Every effect in the player's map is applied. Only the keys are used.
    applyEffect(playerEx) { effect ->
        effect.interact(player, position, side, leftClick)
    }
}

fun harvest(playerEx: PlayerExtendedData, drops: MutableList<ItemStack>) {
    applyEffect(playerEx) { effect ->
        effect.harvest(playerEx.entity, drops)
    }
}

/**
 * Each effect acts, then counts down the ticks it was granted for and ends at 0.
 */
fun tick(playerEx: PlayerExtendedData) {
    applyEffect(playerEx) { effect ->
        effect.tick(playerEx.entity)
    }
    playerEx.playerEffects.replaceAll { _, ticks -> ticks - 1 }
    playerEx.playerEffects.values.removeIf { it <= 0 }
}

/**
 * Callbacks run in the map's iteration order, once per effect key.
 */
private inline fun applyEffect(playerEx: PlayerExtendedData, callback: (ImpPlayerEffect) -> Unit) {
    for (entry in playerEx.playerEffects.entries) {
        callback(entry.key)
    }
}
