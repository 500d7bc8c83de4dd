package net.syvatro.witchery.init

import net.minecraft.util.ResourceLocation
import net.minecraftforge.fluids.Fluid
import net.minecraftforge.fluids.FluidRegistry
import net.syvatro.witchery.fluid.FluidBrew

/**
 * The mod's fluids. They are built when this object is first touched and entered in the fluid
 * registry by init, before the blocks that flow them are registered.
 */
object WitcheryFluids {
    /** Carries a brew's actions in its stack tag: cauldrons and brew buckets pass it on. */
    @JvmField val BREW: Fluid = FluidBrew()
    /** The liquid form of a thrown brew, flowing as BlockLiquidBrew. */
    @JvmField val BREW_LIQUID: Fluid = fluid("brew_liquid", 0xFF345FDA.toInt())
    @JvmField val FLOWING_SPIRIT: Fluid = fluid("flowing_spirit", 0xFF7F3FFF.toInt()).setLuminosity(10)
    @JvmField val HOLLOW_TEARS: Fluid = fluid("hollow_tears", 0xFF3F3F7F.toInt())
    @JvmField val DISEASE: Fluid = fluid("disease", 0xFF4F6F1F.toInt()).setViscosity(3000)

    private fun fluid(name: String, color: Int) = Fluid(
        "witchery.$name",
        ResourceLocation("witchery", "block/${name}_still"),
        ResourceLocation("witchery", "block/${name}_flow"),
        color
    )

    @JvmStatic
    fun init() {
        for (fluid in arrayOf(BREW, BREW_LIQUID, FLOWING_SPIRIT, HOLLOW_TEARS, DISEASE)) {
            FluidRegistry.registerFluid(fluid)
        }
        FluidRegistry.addBucketForFluid(BREW)
    }
}
