package net.syvatro.witchery.block.entity

import net.minecraft.block.material.Material
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.BlockAltar
import net.syvatro.witchery.common.IPowerSource

/**
 * Gathers power from the living things around it: every SCAN_TICKS it counts the plants, leaves,
 * wood and grass within SCAN_RADIUS, which set the most power it holds; it refills toward that
 * each tick. Devices and rites within RANGE draw from it.
 */
class TileEntityAltar : WitcheryTileEntity(), IPowerSource {
    var power = 0f
        private set
    var maxPower = 0f
        private set

    override fun func_73660_a() {
        super.func_73660_a()

        if (world.isRemote) {
            return
        }

        if ((ticks - 1) % SCAN_TICKS == 0L) {
            maxPower = scanNature()
        }

        if (power < maxPower) {
            power = Math.min(maxPower, power + RECHARGE_PER_TICK)
        } else if (power > maxPower) {
            power = maxPower
        }
    }

    /**
     * The power the surroundings give: POWER_PER_BLOCK for each natural block in range.
     */
    fun scanNature(): Float {
        var count = 0

        for (at in BlockPos.getAllInBox(pos.add(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS), pos.add(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS))) {
            val material = world.getBlockState(at).material

            if (material in NATURAL) {
                count++
            }
        }

        return count * POWER_PER_BLOCK
    }

    override fun consumePower(amount: Float): Boolean {
        if (power < amount) {
            return false
        }

        power -= amount
        markDirty()
        return true
    }

    override fun getLocation(): BlockPos = pos

    override fun isValid() = hasWorld() && !isInvalid && world.getBlockState(pos).block is BlockAltar

    override fun getRange() = RANGE

    override fun readFromNBT(compound: NBTTagCompound) {
        super.readFromNBT(compound)
        power = compound.getFloat("Power")
        maxPower = compound.getFloat("MaxPower")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        super.writeToNBT(compound)
        compound.setFloat("Power", power)
        compound.setFloat("MaxPower", maxPower)
        return compound
    }

    companion object {
        const val RANGE = 16
        const val SCAN_RADIUS = 8
        const val SCAN_TICKS = 100L
        const val POWER_PER_BLOCK = 4f
        const val RECHARGE_PER_TICK = 2f

        private val NATURAL = setOf(Material.PLANTS, Material.LEAVES, Material.WOOD, Material.VINE, Material.GRASS, Material.CACTUS, Material.GOURD)
    }
}
