/*
 * Moves nearby living entities and dropped items using one bound waystone from the ritual stack.
 * activate splits off that stone and drops the rest back into the world. It then scans a box
 * around position and passes each qualifying entity to TeleportationUtil along with the stone.
 * Each failed teleport plays a sound and calls func_72960_a on that entity. The method always
 * returns DONE, so this ritual never reports EXPLODE or NO_POWER.
 */
package net.syvatro.witchery.brewing.ritual

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.potion.PotionEnderInhibition
import net.syvatro.witchery.rite.RitualCircle
import net.syvatro.witchery.util.TeleportationUtil

class TransposeRitual : SmallRitual(
    RitualCircle[WitcheryBlocks.GLYPH_OTHERWHERE, 1],
    WitcheryIngredientItems.BOUND_WAYSTONE,
    WitcheryIngredientItems.PLAYER_BOUND_WAYSTONE,
) {
    override fun activate(
        world: World,
        item: EntityRitualItem,
        stack: ItemStack,
        position: BlockPos,
    ): Result {
        // The stone from func_77979_a(1) is shared by every teleport attempt below, so one stone
        // serves all entities in range.
        val usedStone = stack.func_77979_a(1)

        // leftover is kept so that the scan below skips the item entity this method has just
        // spawned.
        var leftover: EntityItem? = null
        if (!stack.func_190926_b()) {
            world.func_72838_d(
                EntityItem(
                    world,
                    item.field_70165_t,
                    item.field_70163_u,
                    item.field_70161_v,
                    stack,
                ).also { leftover = it },
            )
        }

        val entities =
            world.func_72872_a(
                Entity::class.java,
                AxisAlignedBB(position.func_177982_a(-4, -4, -4), position.func_177982_a(4, 4, 4)),
            )

        for (entity in entities) {
            // The entity's own y is passed as the target y, so height difference plays no part in
            // the value compared with 16; only the x and z offsets from position plus 0.5 count.
            if (entity !== leftover && !entity.field_70128_L &&
                entity.func_70092_e(
                    0.5 + position.func_177958_n(),
                    entity.field_70163_u,
                    0.5 + position.func_177952_p(),
                ) <=
                16
            ) {
                // Only living entities and item entities qualify, and
                // PotionEnderInhibition.canTeleport can still veto each one.
                if (entity is EntityLivingBase || entity is EntityItem) {
                    if (PotionEnderInhibition.canTeleport(entity, 1)) {
                        // When teleportToLocation returns false, the fail sound plays at the
                        // entity and func_72960_a is called with 4; a successful teleport needs no
                        // further step here.
                        if (!TeleportationUtil.teleportToLocation(world, usedStone, entity, 0, true)) {
                            world.func_184148_a(
                                null,
                                entity.field_70165_t,
                                entity.field_70163_u,
                                entity.field_70161_v,
                                SoundEvents.field_187688_dI,
                                SoundCategory.BLOCKS,
                                0.5f,
                                0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f),
                            )
                            world.func_72960_a(entity, 4)
                        }
                    }
                }
            }
        }
        return Result.DONE
    }
}
