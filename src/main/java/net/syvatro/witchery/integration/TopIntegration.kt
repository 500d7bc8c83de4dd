package net.syvatro.witchery.integration

import com.google.common.base.Function
import mcjty.theoneprobe.api.ITheOneProbe
import net.minecraftforge.fml.common.event.FMLInterModComms
import net.syvatro.witchery.block.BlockPlantMine
import net.syvatro.witchery.init.WitcheryBlocks

class TopIntegration : HighlightIntegration("theoneprobe") {
    override fun init() {
        // The One Probe builds the named class and calls it with its probe, so the name must
        // match Registrar below.
        FMLInterModComms.sendFunctionMessage(modId, "getTheOneProbe", Registrar::class.java.name)
    }

    class Registrar : Function<ITheOneProbe, Void?> {
        override fun apply(probe: ITheOneProbe?): Void? {
            // Collects the plant mine of every effect that imitates one plant.
            fun makeSet(variant: BlockPlantMine.Variant) =
                listOf(WitcheryBlocks.WEB_PLANT_MINES, WitcheryBlocks.INK_PLANT_MINES, WitcheryBlocks.THORN_PLANT_MINES, WitcheryBlocks.SPROUTING_PLANT_MINES)
                    .mapNotNull { it[variant] }.toSet()

            // Plant mines, disguised doors and pit blocks show up as what they imitate
            probe?.registerBlockDisplayOverride(DisguisedBlockDisplayOverride(
                makeSet(BlockPlantMine.Variant.ROSE),
                makeSet(BlockPlantMine.Variant.DANDELION),
                makeSet(BlockPlantMine.Variant.DEAD_BUSH)
            ))
            // Illusion mobs and were-villagers show up as the vanilla mob they imitate
            probe?.registerEntityDisplayOverride(DisguisedEntityDisplayOverride())

            return null
        }
    }
}
