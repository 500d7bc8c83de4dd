/*
 * Biome book item backed by a fixed numbering of biomes built at class load, grouped by
 * BiomeDictionary type and ordered by biome ID within each type, with each type recording where
 * its run starts. The item opens its client GUI, names the current biome in its tooltip and stays
 * behind as a copy after crafting.
 */
package net.syvatro.witchery.item

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap

import java.util.Comparator

import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraft.world.biome.Biome
import net.minecraftforge.common.BiomeDictionary
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiExtendedBiomesBook
import net.syvatro.witchery.util.formattedName
class ItemExtendedBiomesBook : WitcheryItemBook(), BiomeHolder {
    companion object {
        @JvmField
        val TYPE_JUMPS = Object2IntLinkedOpenHashMap<BiomeDictionary.Type>()

        @JvmField
        val BIOMES = Object2IntLinkedOpenHashMap<Biome>()

        init {
            var i = 0

            for (type in arrayOf(BiomeDictionary.Type.BEACH, BiomeDictionary.Type.FOREST, BiomeDictionary.Type.MESA, BiomeDictionary.Type.MOUNTAIN,
                    BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.SAVANNA, BiomeDictionary.Type.SANDY, BiomeDictionary.Type.SNOWY, BiomeDictionary.Type.SWAMP,
                    BiomeDictionary.Type.RIVER, BiomeDictionary.Type.OCEAN)) {
                // The cap is checked only before each type, so the last type processed may push
                // indices past 999.
                if (i >= 999) {
                    break
                }

                TYPE_JUMPS[type] = i

                for (biome in BiomeDictionary.getBiomes(type).sortedWith(Comparator.comparingInt { Biome.getIdForBiome(it) })) {
                    // A biome listed under several types keeps its index from the first type; if
                    // BEACH adds 3 biomes, FOREST starts at 3.
                    if (!BIOMES.containsKey(biome)) {
                        BIOMES[biome] = i++
                    }
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiExtendedBiomesBook

    override fun addInformation(stack: ItemStack, worldIn: World?, list: MutableList<String>, expandedTooltip: ITooltipFlag?) {
        list += I18n.format("$unlocalizedName.current_page") + " " + TextFormatting.DARK_PURPLE + getBiome(stack).formattedName
        list += ""
        // The translated text carries literal backslash-n sequences, which become real line breaks
        // here.
        list += I18n.format("$unlocalizedName.tip").replace("\\n", "\n")
    }

    /**
     * Returning a copy keeps the book after crafting whenever hasContainerItem is true.
     */
    override fun getContainerItem(stack: ItemStack) =
            if (hasContainerItem(stack)) stack.copy() else ItemStack.EMPTY
}
