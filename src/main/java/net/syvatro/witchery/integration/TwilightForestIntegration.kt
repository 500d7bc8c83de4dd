package net.syvatro.witchery.integration

import net.minecraft.world.DimensionType
import net.minecraftforge.common.DimensionManager
import twilightforest.TFConfig

class TwilightForestIntegration : WitcheryIntegration("twilightforest") {
    /**
     * The Twilight Forest gets the mod's world generation by default, once its dimension is
     * registered.
     */
    override fun getGenerationDimensions(): List<DimensionType> {
        val id = TFConfig.dimension.dimensionID

        return if (DimensionManager.isDimensionRegistered(id)) listOf(DimensionManager.getProviderType(id)) else emptyList()
    }
}
