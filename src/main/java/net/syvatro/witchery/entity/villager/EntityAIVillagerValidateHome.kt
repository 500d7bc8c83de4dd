/*
 * Clears a villager's home when it can no longer be used. func_75250_a runs whenever a home is
 * set. func_75249_e loads the home's dimension from the server and clears the home if that lookup
 * gives null. If the block there is Blocks.field_150324_C with field_176471_b true while this
 * villager is not sleeping, it also clears the home and releases the position back to
 * PointOfInterests.
 */
package net.syvatro.witchery.entity.villager

import net.minecraft.block.BlockBed
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.syvatro.witchery.world.gen.structure.PointOfInterests

class EntityAIVillagerValidateHome(villager: EntityVillager) :
    EntityAIVillagerBehavior(villager, true) {
    override fun func_75250_a(): Boolean {
        if (super.func_75250_a()) {
            val home = villagerEx.home

            if (home != null) {
                this.setReady()
                return true
            }
        }

        return false
    }

    override fun func_75249_e() {
        val home = villagerEx.home

        if (home != null) {
            villager.func_184102_h()?.func_71218_a(home.dimension)?.let { world ->
                val bed = world.func_180495_p(home.pos)

                // Any other block leaves the home unchanged.
                if (bed.func_177230_c() === Blocks.field_150324_C) {
                    val comparable_occupied = bed.func_177229_b(BlockBed.field_176471_b)

                    // Bed taken by someone else: give up this home
                    if (comparable_occupied && !villagerEx.isSleeping) {
                        villagerEx.home = null
                        PointOfInterests.release(world, home.pos)
                    }
                }
            } ?: run { villagerEx.home = null }
        }
    }
}
