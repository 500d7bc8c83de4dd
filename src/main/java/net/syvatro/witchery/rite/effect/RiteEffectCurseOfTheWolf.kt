/*
 * On the server, finds the entity bound to the taglock sacrificed under "target". If it is a
 * player who is not yet a werewolf, and no voodoo protection turns the curse away, the player's
 * werewolf transformation is set to level 1. A missing target or a player who is already a
 * werewolf refunds the rite. A voodoo protection completes it without effect.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.WitcheryPoppetItems
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice
import net.syvatro.witchery.util.extension

/**
 * Makes the player whose taglock was sacrificed under "target" a werewolf of the first level. A
 * player already a werewolf, or no player at all, refunds the rite.
 */
class RiteEffectCurseOfTheWolf(private val target: Long) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        val player = ritual.getInitiatingPlayer(world)
        // The cast gives null for a bound entity that is not a player, so a taglock bound to a mob
        // counts as an absent target.
        val victim = ritual.sacrificedItems[target]?.stack?.let { ItemTaglockKit.getBoundEntity(world, it, 0) } as? EntityPlayer

        // A player who is already a werewolf gets the same message and refund as an absent target.
        if (victim == null || victim.extension.isTransformation(WitcheryTransformations.WEREWOLF)) {
            RiteEffect.error("curse_target_absent", player)
            return RiteHandler.Result.ABORTED_REFUND
        }

        // A protected victim still completes the rite, so the sacrifice is spent rather than
        // refunded.
        if (WitcheryPoppetItems.voodooProtectionActivated(player, null, victim, true, false)) {
            RiteEffect.error("voodoo_protection_present", player)
            return RiteHandler.Result.COMPLETED
        }

        // Setting level 1 is the whole effect; the rest is left to the transformation.
        victim.extension.getTransformation(WitcheryTransformations.WEREWOLF).level = 1

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        /**
         * "target" is turned into the key of ritual.sacrificedItems by
         * ItemRiteSacrifice.parseIdentifier.
         */
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectCurseOfTheWolf = {
            RiteEffectCurseOfTheWolf(ItemRiteSacrifice.parseIdentifier(it["target"].asString))
        }
    }
}
