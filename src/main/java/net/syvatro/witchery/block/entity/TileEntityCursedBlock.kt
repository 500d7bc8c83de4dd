package net.syvatro.witchery.block.entity

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.Vec3d
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.action.BrewActionList

/**
 * A lever, button or plate that a brew has cursed: the first living thing that uses it takes the
 * brew, and the curse is spent. The brew's actions and its ritual standing are kept.
 */
class TileEntityCursedBlock : TileEntity() {
    private var actions: BrewActionList? = null
    private var ritualised = false
    private var covenSize = 0

    fun initialize(impactModifiers: net.syvatro.witchery.brewing.ModifiersImpact, actionList: BrewActionList) {
        actions = BrewActionList().apply { copy(actionList) }
        ritualised = impactModifiers.ritualised
        covenSize = impactModifiers.covenSize
        markDirty()
    }

    /**
     * Applies the curse to the entity when it is a living one and the curse is not spent yet.
     * Returns whether the entity may go on to use the block: always, unless it is not living.
     */
    fun applyToEntityAndDestroy(entity: Entity): Boolean {
        if (entity !is EntityLivingBase) {
            return false
        }

        val list = actions
        if (list != null) {
            actions = null
            markDirty()
            list.applyToEntity(world, entity, ModifiersEffect(1.0, 1.0, false, Vec3d(pos), ritualised, covenSize, null))
        }

        return true
    }

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        actions = if (compound.hasKey("Items")) BrewActionList(compound) else null
        ritualised = compound.getBoolean("Ritualised")
        covenSize = compound.getInteger("CovenSize")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        actions?.let { compound.setTag("Items", it.write()) }
        compound.setBoolean("Ritualised", ritualised)
        compound.setInteger("CovenSize", covenSize)
        return compound
    }
}
