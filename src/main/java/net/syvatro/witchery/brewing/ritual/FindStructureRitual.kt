/*
 * Uses one item from the ritual stack to summon a spirit at the ritual item with a burst of
 * particles, and sets that spirit to target 2. Any items left in the stack are returned to the
 * world. The ritual always ends with a sound and EXPLODE, whether or not the spirit spawned.
 */
package net.syvatro.witchery.brewing.ritual

import net.minecraft.entity.item.EntityItem
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityRitualItem
import net.syvatro.witchery.entity.EntitySpirit
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.rite.RitualCircle
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.summonEntity
class FindStructureRitual : SmallRitual(
    RitualCircle[WitcheryBlocks.GLYPH_RITUAL, 0],
    WitcheryIngredientItems.ATTUNED_STONE,
    WitcheryIngredientItems.SUBDUED_SPIRIT,
) {
    override fun activate(
        world: World,
        item: EntityRitualItem,
        stack: ItemStack,
        position: BlockPos,
    ): Result {
        stack.func_190918_g(1)

        // The lambda runs with an entity as its receiver, so the unqualified field_70165_t,
        // field_70163_u, field_70161_v and field_70131_O are read from that entity and not from
        // item.
        val spirit: EntitySpirit? = world.summonEntity(WitcheryEntities.SPIRIT,
            item.func_180425_c(),
            0,
            0) {
            world.addNewParticles(EnumParticleTypes.SPELL_INSTANT,
                field_70165_t,
                field_70163_u,
                field_70161_v,
                0.0,
                20,
                1.0,
                field_70131_O.toDouble())
        }

        // summonEntity may return null; in that case the spirit steps are skipped, but the ritual
        // still completes.
        if (spirit != null) {
            spirit.func_110163_bv()
            spirit.setTarget(2)
        }

        // Whatever remains in stack after func_190918_g(1) is dropped back as a single EntityItem
        // at the ritual item.
        if (!stack.func_190926_b()) {
            world.func_72838_d(
                EntityItem(world, item.field_70165_t, item.field_70163_u, item.field_70161_v, stack),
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
}
