/*
 * Turns plain waystones dropped on an otherwhere circle into bound waystones. activate first looks
 * for a player near position, and only then for any other EntityLiving. A found target costs power
 * and yields one stone tied to it through a taglock. With no target it yields up to eight stones
 * bound to position and to the ritual item's field_71093_bK. Bound and unbound stones are
 * respawned as separate item entities at the ritual item, and the returned Result tells the caller
 * whether anything was made.
 */
package net.syvatro.witchery.brewing.ritual

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.common.PowerSources
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.rite.RitualCircle
import net.syvatro.witchery.util.TeleportationUtil

class BindWaystoneRitual : SmallRitual(
    RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 0],
    WitcheryIngredientItems.WAYSTONE,
) {
    override fun activate(
        world: World,
        item: EntityRitualItem,
        stack: ItemStack,
        position: BlockPos,
    ): Result {
        val originalStackSize = stack.func_190916_E()

        var remainingStackSize: Int
        var boundStone: ItemStack

        // Candidates come from a box built from position with offsets -2 and 2; the distSq test
        // below narrows further who qualifies.
        val bounds = AxisAlignedBB(position.func_177982_a(-2, -2, -2), position.func_177982_a(2, 2, 2))

        var target: EntityLivingBase? = null
        // The -1.0 start is never compared, because each test checks for a null target before it
        // reads targetDistSq.
        var targetDistSq = -1.0

        for (player in world.func_72872_a(EntityPlayer::class.java, bounds)) {
            val distSq = player.func_174818_b(position)
            // Keeps the candidate with the lowest distSq, which must be at most 4; on a tie the
            // one found first stays.
            if (distSq <= 4 && (target == null || distSq < targetDistSq)) {
                target = player
                targetDistSq = distSq
            }
        }

        // Creatures are searched only when no player qualified, so a qualifying player is picked
        // even when a mob is closer.
        if (target == null) {
            for (creature in world.func_72872_a(
                EntityLiving::class.java,
                bounds,
            )) {
                val distSq = creature.func_174818_b(position)
                if (distSq <= 4 && (target == null || distSq < targetDistSq)) {
                    target = creature
                    targetDistSq = distSq
                }
            }
        }

        if (target != null) {
            // Power is drawn only when binding to a player or creature; the location-binding
            // branch never checks it.
            val power = PowerSources.findClosestPowerSource(world, position)

            if (power == null) {
                world.func_184133_a(
                    null,
                    position,
                    SoundEvents.field_187688_dI,
                    SoundCategory.BLOCKS,
                    0.5f,
                    0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f),
                )
                return Result.NO_POWER
            } else if (!power.consumePower(4000f)) {
                world.func_184133_a(
                    null,
                    position,
                    SoundEvents.field_187688_dI,
                    SoundCategory.BLOCKS,
                    0.5f,
                    0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f),
                )
                return Result.NO_POWER
            }

            // Only one stone binds to a target; for example, a stack of 3 gives 1 bound stone and
            // 2 returned.
            val convertableStackSize = originalStackSize.coerceAtMost(1)
            remainingStackSize = originalStackSize - convertableStackSize

            boundStone = ItemStack(WitcheryIngredientItems.PLAYER_BOUND_WAYSTONE, convertableStackSize)
            ItemTaglockKit.setEntityTaglock(boundStone, null, target, false, 0)
        } else {
            // Location binding converts up to 8 stones: a stack of 12 gives 8 bound and 4
            // returned, while a stack of 5 gives 5 bound and 0 returned.
            val convertableStackSize = originalStackSize.coerceAtMost(8)
            remainingStackSize = originalStackSize - convertableStackSize

            boundStone = ItemStack(WitcheryIngredientItems.BOUND_WAYSTONE, convertableStackSize)
            TeleportationUtil.bindToLocation(position, item.field_71093_bK, boundStone)
        }

        // EXPLODE is returned only when a bound stone was produced; otherwise nothing is spawned
        // and the result is DONE.
        if (!boundStone.func_190926_b()) {
            world.func_72838_d(
                EntityItem(world, item.field_70165_t, item.field_70163_u, item.field_70161_v, boundStone),
            )

            // Unconverted stones go back to the world as a new plain WAYSTONE stack next to the
            // bound ones.
            if (remainingStackSize > 0) {
                world.func_72838_d(
                    EntityItem(
                        world,
                        item.field_70165_t,
                        item.field_70163_u,
                        item.field_70161_v,
                        ItemStack(WitcheryIngredientItems.WAYSTONE, remainingStackSize),
                    ),
                )
            }

            world.func_184133_a(
                null,
                item.func_180425_c(),
                SoundEvents.field_187638_cR,
                SoundCategory.BLOCKS,
                0.5f,
                0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f),
            )
            return Result.EXPLODE
        }

        return Result.DONE
    }
}
