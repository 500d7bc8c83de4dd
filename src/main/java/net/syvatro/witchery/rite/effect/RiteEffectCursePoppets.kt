/*
 * On the server, finds the entity bound to the taglock sacrificed under "target". It then keeps
 * finding its poppets and empties each one until none are found. A break sound plays, and a
 * player's inventory is marked changed, only if at least one poppet was emptied. A missing target
 * refunds the rite, and a voodoo protection completes it with no poppets lost.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.WitcheryPoppetItems
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice

/**
 * Corrupts the poppets of the creature whose taglock was sacrificed under "target": every poppet
 * bound to it that it carries crumbles, unless a voodoo protection poppet turns the curse away.
 */
class RiteEffectCursePoppets(private val target: Long) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        val player = ritual.getInitiatingPlayer(world)
        val entity = ritual.sacrificedItems[target]?.stack?.let { ItemTaglockKit.getBoundEntity(world, it, 0) }

        if (entity == null) {
            RiteEffect.error("curse_target_absent", player)
            return RiteHandler.Result.ABORTED_REFUND
        }

        // Protection completes the rite instead of refunding it, so the sacrifice is spent.
        if (WitcheryPoppetItems.voodooProtectionActivated(player, null, entity, true, false)) {
            RiteEffect.error("voodoo_protection_present", player)
            return RiteHandler.Result.COMPLETED
        }

        var corrupted = 0

        // The loop ends only when findPoppet returns null, so it relies on an emptied stack no
        // longer being found. The predicate accepts every poppet.
        while (true) {
            val poppet = WitcheryPoppetItems.findPoppet(entity) { true } ?: break
            // Shrinking by the full count empties the stack.
            poppet.shrink(poppet.count)
            corrupted++
        }

        // No sound or inventory update when the entity had no poppets.
        if (corrupted > 0) {
            world.playSound(null, entity.position, SoundEvents.ENTITY_ITEM_BREAK, SoundCategory.PLAYERS, 1f, 0.5f)

            if (entity is EntityPlayer) {
                entity.inventory.markDirty()
            }
        }

        // Completes even when no poppet was found.
        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectCursePoppets = {
            RiteEffectCursePoppets(ItemRiteSacrifice.parseIdentifier(it["target"].asString))
        }
    }
}
