/*
 * Non-magical bolt that only does anything extra for a shooter wearing the full hunter set. Firing
 * then lowers the shooter's infusion power levels by 1, and the spawned bolt is marked as
 * power-draining.
 */
package net.syvatro.witchery.item.bolts

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.entity.item.EntityCrossbowBolt
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.init.items.WitcheryBoltItems
import net.syvatro.witchery.item.ItemHunterClothes

class ItemNullifyingBolt : ItemCrossbowBolt() {
    override val isMagical = false

    override fun applyShooterEffects(shooter: EntityPlayer) {
        if (ItemHunterClothes.isFullSetWorn(shooter, false))
            Infusion.reducePowerLevels(shooter, 1f)
    }

    /**
     * The hunter-set check is repeated here because the bolt entity is built separately from the
     * shooter effects.
     */
    override fun createBolt(world: World, stack: ItemStack, rapid: Boolean, shooter: EntityLivingBase): EntityCrossbowBolt {
        val bolt = super.createBolt(world, stack, rapid, shooter)
        if (ItemHunterClothes.isFullSetWorn(shooter, false))
            bolt.isPoweredDraining = true
        return bolt
    }

    /**
     * Sorts below wooden bolts and above all others, so against a bone bolt it returns 1, which
     * mirrors bone's -1.
     */
    override fun compareTo(other: ItemCrossbowBolt) = when (other) {
        this -> 0
        WitcheryBoltItems.WOODEN_BOLT -> -1
        else -> 1
    }
}
