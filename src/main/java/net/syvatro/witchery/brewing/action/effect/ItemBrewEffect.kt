/*
 * Base for brew effects whose ritual yields an item. A subclass supplies createItem, and
 * updateRitual feeds it the effect strength, then spawns the resulting stack as an item entity
 * above the ritual position in a single call. The translation key is built from the name each
 * subclass passes in.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.item.EntityItem
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.brewing.RitualStatus
import net.syvatro.witchery.brewing.action.BrewActionList

abstract class ItemBrewEffect(serializer: BrewEffectSerializer<*>, private val name: String) : BrewEffect(serializer) {
    override fun triggersRitual() = true

    abstract fun createItem(strength: Int): ItemStack
    override fun updateRitual(server: MinecraftServer, actionList: BrewActionList, world: World, position: BlockPos,
                              ritualModifiers: ModifiersRitual, impactModifiers: ModifiersImpact,
                              effectModifiers: ModifiersEffect): RitualStatus {
        // A stack that passes the func_190926_b check ends the ritual with OTHER_FAILURE, and
        // nothing is spawned.
        val result = createItem(effectModifiers.strength.value).takeUnless { it.func_190926_b() } ?: return RitualStatus.failure(RitualStatus.Failure.OTHER_FAILURE)

        // Offsets 0.5, 1.5 and 0.5 are added to the three block coordinates, so position (10, 64,
        // -3) gives (10.5, 65.5, -2.5).
        val item = EntityItem(world, (position.func_177958_n() + 0.5).toDouble(), (position.func_177956_o() + 1.5).toDouble(), (position.func_177952_p() + 0.5).toDouble(), result)

        // Only the second velocity component is nonzero (0.2), so the item starts moving along
        // that axis alone.
        item.field_70159_w = 0.0
        item.field_70181_x = 0.2
        item.field_70179_y = 0.0

        world.func_72838_d(item)

        return RitualStatus.success(true)
    }

    /**
     * For example, name "endless_water" gives "brew.witchery.endless_water".
     */
    override fun getDefaultKey(description: Boolean, inverted: Boolean) = "brew.witchery.$name"
}
