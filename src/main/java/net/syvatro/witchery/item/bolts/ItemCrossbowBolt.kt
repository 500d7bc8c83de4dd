/*
 * Base class for crossbow bolt items. Subclasses override the flags, count and damage, may hook
 * the shooter or the spawned bolt, and order themselves through compareTo: lowest to highest,
 * silver, splitting, bone, nullifying, wooden.
 */
package net.syvatro.witchery.item.bolts

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityCrossbowBolt
import net.syvatro.witchery.init.items.WitcheryGeneralItems

abstract class ItemCrossbowBolt : Item(), Comparable<ItemCrossbowBolt> {
    open val isMagical = true
    open val isWooden = true
    open val count = 1
    open val damage = 2.0

    open fun applyShooterEffects(shooter: EntityPlayer) {}

    /**
     * By default spawns a plain bolt entity and ignores the stack, which is left for overrides.
     */
    open fun createBolt(world: World, stack: ItemStack, rapid: Boolean, shooter: EntityLivingBase): EntityCrossbowBolt = EntityCrossbowBolt(world, shooter, rapid)

    /**
     * Every bolt item lands in the mod's general creative tab.
     */
    init {
        creativeTab = WitcheryGeneralItems.GROUP
    }
}
