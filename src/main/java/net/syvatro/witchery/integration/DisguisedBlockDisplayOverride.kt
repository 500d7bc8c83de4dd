/*
 * Replaces The One Probe's standard block display so that disguised blocks show as the item they
 * imitate. overrideStandardInfo picks a replacement stack by block: plant mines map through three
 * injected sets to flower or dead bush stacks from HighlightIntegration, the disguised alder door
 * reads a "CopyOf" item id from the picked block's NBT, and pit blocks map to dirt, podzol or
 * grass. addProbeInfo then draws that stack and its label, adding a mod-name line when the probe
 * config asks for it. Returning false leaves the probe's normal display in place.
 */
package net.syvatro.witchery.integration

import mcjty.theoneprobe.Tools
import mcjty.theoneprobe.api.ElementAlignment
import mcjty.theoneprobe.api.IBlockDisplayOverride
import mcjty.theoneprobe.api.IProbeHitData
import mcjty.theoneprobe.api.IProbeInfo
import mcjty.theoneprobe.api.ProbeMode
import mcjty.theoneprobe.api.TextStyleClass
import mcjty.theoneprobe.config.Config
import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.fml.common.Loader
import net.syvatro.witchery.block.BlockPlantMine
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.registry.RegistryWrappers

/**
 * The sets are checked in the order roses, dandelions, dead bushes, so a block held in more than
 * one set takes the first match.
 */
class DisguisedBlockDisplayOverride(
    private val roses: Set<Block>,
    private val dandelions: Set<Block>,
    private val deadBushes: Set<Block>
) : IBlockDisplayOverride {
    override fun overrideStandardInfo(
        mode: ProbeMode,
        probeInfo: IProbeInfo,
        player: EntityPlayer,
        world: World,
        blockState: IBlockState,
        data: IProbeHitData
    ): Boolean {
        val block = blockState.block
        return when {
            block is BlockPlantMine -> {
                // A plant mine in none of the sets returns false and is shown as it really is.
                when {
                    roses.contains(block) -> addProbeInfo(HighlightIntegration.RED_FLOWER, mode, probeInfo)
                    dandelions.contains(block) -> addProbeInfo(HighlightIntegration.YELLOW_FLOWER, mode, probeInfo)
                    deadBushes.contains(block) -> addProbeInfo(HighlightIntegration.DEAD_BUSH, mode, probeInfo)
                    else -> false
                }
            }
            block == WitcheryBlocks.DISGUISED_ALDER_DOOR -> {
                // Any step can give null: no pick block, no tag, or a registry lookup that returns
                // null, and any of these leaves stack null.
                val stack =
                    data.pickBlock?.tagCompound?.getString("CopyOf")?.let(::ResourceLocation)?.run(
                        RegistryWrappers.ITEMS::get
                    )?.let(::ItemStack)

                // Short-circuits, so a door with no resolvable copy returns false and keeps its
                // standard info.
                stack != null && addProbeInfo(stack, mode, probeInfo)
            }
            block == WitcheryBlocks.PIT_DIRT -> addProbeInfo(HighlightIntegration.DIRT, mode, probeInfo)
            block == WitcheryBlocks.PIT_PODZOL -> addProbeInfo(HighlightIntegration.PODZOL, mode, probeInfo)
            block == WitcheryBlocks.PIT_GRASS -> addProbeInfo(HighlightIntegration.GRASS, mode, probeInfo)
            else -> false
        }
    }

    /**
     * Always returns true once called, so any block that reaches here has its standard info
     * replaced. The mod name comes from looking up the item's registry namespace in Forge's
     * indexed mod list, and falls back to "Minecraft" when the namespace or the mod entry is
     * missing.
     */
    private fun addProbeInfo(stack: ItemStack, mode: ProbeMode, probeInfo: IProbeInfo): Boolean {
        val config = Config.getRealConfig()
        if (Tools.show(mode, config.showModName)) {
            val modName = (stack.item.registryName?.namespace?.let(Loader.instance().indexedModList::get)?.name
                ?: "Minecraft")
            probeInfo.horizontal().item(stack).vertical().itemLabel(stack)
                .text(TextStyleClass.MODNAME.toString() + modName)
        } else {
            // Compact form: a single centred row holding the icon and label, with no mod name.
            probeInfo.horizontal(
                probeInfo.defaultLayoutStyle().alignment(ElementAlignment.ALIGN_CENTER)
            ).item(stack).itemLabel(stack)
        }
        return true
    }
}
