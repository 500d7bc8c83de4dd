package net.syvatro.witchery.integration

import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraftforge.fml.common.event.FMLInterModComms
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.init.WitcheryWoodTypes

class TreecapitatorIntegration : WitcheryIntegration("treecapitator") {
    /**
     * Tells Treecapitator the logs and leaves of each of the mod's trees, so that it fells them
     * whole. A wood type whose log or leaves were disabled is left out.
     */
    override fun init() {
        val trees = NBTTagList()

        for (woodType in listOf(WitcheryWoodTypes.ROWAN, WitcheryWoodTypes.ALDER, WitcheryWoodTypes.HAWTHORN)) {
            val log = woodType.log?.registryName ?: continue
            val leaves = woodType.leaves?.registryName ?: continue

            trees.appendTag(NBTTagCompound().apply {
                setString("treeName", woodType.key.path)
                setString("logs", log.toString())
                setString("leaves", leaves.toString())
            })
        }

        FMLInterModComms.sendMessage(modId, "ThirdPartyModConfig", NBTTagCompound().apply {
            setString("modID", WitcheryResurrected.MOD_ID)
            setTag("trees", trees)
        })
    }
}
