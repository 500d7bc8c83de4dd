/*
 * Gives fluid handlers a default way to top themselves up with water. It builds a stack of
 * quantity water and fills with it. When any was accepted and the implementer is a tile entity, it
 * plays a sound at its position and calls func_70296_d.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.init.SoundEvents
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.SoundCategory
import net.minecraftforge.fluids.FluidRegistry
import net.minecraftforge.fluids.FluidStack
import net.minecraftforge.fluids.capability.IFluidHandler

interface WaterContainer : IFluidHandler {
    val quantity: Int

    /**
     * Lets Java implementers inherit the body.
     */
    @JvmDefault
    fun fillContainer() {
        val stack = FluidStack(FluidRegistry.WATER, quantity)
        val changed = this.fill(stack, true)
        stack.amount -= changed
        if (stack.amount < 0) {
            stack.amount = 0
        }

        // Pitch is 0.4 / (r * 0.4 + 0.8) for a random r in [0, 1), so it lies between about 0.33
        // and 0.5. For example, r = 0.5 gives 0.4.
        if (changed > 0 && this is TileEntity) {
            func_145831_w().func_184133_a(null, func_174877_v(), SoundEvents.field_187808_ef, SoundCategory.BLOCKS, 0.5f, 0.4f / (func_145831_w().field_73012_v.nextFloat() * 0.4f + 0.8f))
            func_70296_d()
        }
    }
}
