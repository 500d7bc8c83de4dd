package net.syvatro.witchery.world.dimension

import net.minecraft.world.DimensionType
import net.minecraft.world.WorldProvider
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.init.WitcheryDimensions

/**
 * The world behind the mirrors. Nobody respawns in it; the way out is a mirror.
 */
class WorldProviderMirror : WorldProvider() {
    override fun func_186058_p(): DimensionType = WitcheryDimensions.MIRROR.type

    override fun func_76567_e() = false

    /**
     * A shrunk mirror world is an eighth of the size of the others, as the nether is.
     */
    override fun getMovementFactor() = if (WitcheryConfigOptions.shrinkMirrorWorld) 8.0 else 1.0
}
