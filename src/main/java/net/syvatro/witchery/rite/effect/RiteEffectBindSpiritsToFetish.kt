/*
 * On the server, picks the first dropped fetish block that has no "SpiritEffect" tag yet. It then
 * tries each spirit effect in the manager's order and takes the first one whose ghost counts are
 * all met by living entities in the box. Those ghosts are removed with particles, one fetish from
 * the stack is tagged with the effect's registry id, and the rest of the stack is dropped as a
 * separate item. With no untagged fetish or no recipe fully met, the rite is refunded.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.item.EntityItem
import net.minecraft.item.ItemBlock
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockFetish
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect
import net.syvatro.witchery.network.PacketParticles
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.resources.SpiritEffectManager
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.getOrCreateTag

/**
 * Binds the spirits gathered in the circle into a fetish lying at its heart: the first spirit
 * effect (in the manager's order) whose ghosts all stand within "radius" (default 4) takes them,
 * and the fetish stack keeps the effect's id under "SpiritEffect". Without a fetish or a full set
 * of ghosts the rite is refunded.
 */
class RiteEffectBindSpiritsToFetish(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        // A fetish that already holds an effect is skipped, so a bound fetish is never bound
        // again.
        val fetish = getItemsInRadius(world, position, radius.toFloat())
            .firstOrNull { (it.item.item as? ItemBlock)?.block is BlockFetish && !it.item.getOrCreateTag().hasKey("SpiritEffect") }
            ?: return RiteHandler.Result.ABORTED_REFUND

        // The box reaches "radius" each way horizontally and runs from the circle's level to 3
        // above it.
        val bounds = AxisAlignedBB(position.add(-radius, 0, -radius), position.add(radius, 3, radius))
        val present = world.getEntitiesWithinAABB(EntityLiving::class.java, bounds)

        for (recipe in SpiritEffectManager.effects) {
            // The chosen list is rebuilt for each recipe, so ghosts picked for a recipe that fails
            // are free again for the next one.
            val chosen = mutableListOf<EntityLiving>()

            // Ghosts match only by exact class. The check stops at the first type that is short:
            // needing 2 of a type with 1 present gives matching.size 1, and the recipe fails.
            val complete = recipe.ghosts.object2IntEntrySet().all { (type, count) ->
                val matching = present.filter { it.javaClass == type && it !in chosen }.take(count)
                chosen += matching
                matching.size == count
            }

            if (complete) {
                for (ghost in chosen) {
                    ghost.setDead()
                    WitcheryNetworkChannel.sendToAllTracking(PacketParticles(ghost.posX, ghost.posY, ghost.posZ, 0.5f, 1f, EnumParticleTypes.SPELL_MOB), ghost)
                }

                // The split works on a copy. A stack of 3 fetishes turns the item entity into 1
                // tagged fetish and drops the other 2 at the same spot.
                val remainder = fetish.item.copy()
                val stack = remainder.splitStack(1)
                stack.getOrCreateTag().setString("SpiritEffect", InfusedSpiritEffect.REGISTRY.getKey(recipe.result).toString())
                fetish.item = stack
                // A single fetish leaves an empty remainder, so nothing extra is dropped.
                if (!remainder.isEmpty) {
                    world.spawnEntity(EntityItem(world, fetish.posX, fetish.posY, fetish.posZ, remainder))
                }

                return RiteHandler.Result.COMPLETED
            }
        }

        // Reached only when no recipe had all of its ghosts present.
        return RiteHandler.Result.ABORTED_REFUND
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectBindSpiritsToFetish = { RiteEffectBindSpiritsToFetish(JsonUtils.getInt(it, "radius", 4)) }
    }
}
