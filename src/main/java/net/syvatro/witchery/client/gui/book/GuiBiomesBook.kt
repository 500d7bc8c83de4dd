/*
 * Draws a book whose cover shows the stack's name and description and whose other pages list up to
 * eight biomes of one BiomeDictionary type. A flat list, built once, holds each type once per page
 * it needs; drawing maps a page to its type, then to that type's block of eight.
 */
package net.syvatro.witchery.client.gui.book

import java.util.Comparator
import java.util.Locale

import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.biome.Biome
import net.minecraftforge.common.BiomeDictionary
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.rite.effect.RiteEffectClimateChange
import net.syvatro.witchery.util.formattedName
class GuiBiomesBook(stack: ItemStack, hand: EnumHand) : WitcheryGuiDynamicBook(stack, hand) {

    override fun getLastPage(): Int {
        return biomes.size
    }

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)

        val xStart = (this.field_146294_l - 192) / 2

        if (page == 0) {
            val name = stack.func_82833_r()

            val height = field_146289_q.func_78267_b(name, 116)

            field_146289_q.func_78279_b(stack.func_82833_r(), xStart + 36, 34, 116, 0)
            // Turns literal backslash-n sequences in the translation into real line breaks.
            field_146289_q.func_78279_b(I18n.func_135052_a(stack.func_77977_a() + ".description").replace("\\n", "\n"), xStart + 36, 42 + height,
                                         116, 0)
        } else {
            var first = page - 1
            val type = biomes[first]

            // Example: a type with 20 biomes fills indices 2 to 4; on page 5, first starts at 4
            // and walks back to 2, so relativePage is 5 - 2 - 1 = 2, showing biomes 17 to 20.
            while (first > 0 && biomes[first - 1] == type) {
                first--
            }

            val relativePage = page - first - 1

            field_146289_q.func_78276_b(
                    TextFormatting.UNDERLINE.toString() + I18n.func_135052_a(stack.func_77977_a() + "." + type.name.toLowerCase(Locale.ROOT)),
                    xStart + 36, 34, 0)

            // FOCIS.inverse().getValue throws if the type has no focus entry; computeIfAbsent
            // builds each focus stack once and keeps it in the shared map for later frames.
            field_146289_q.func_78276_b(
                    I18n.func_135052_a(stack.func_77977_a() + ".foci") + ": " +
                            stacks.computeIfAbsent(RiteEffectClimateChange.FOCIS.inverse().getValue(type)) { it.toStack() }.func_82833_r(),
                    xStart + 36, 52, 0x555555)

            var i = 0

            for (biome in BiomeDictionary.getBiomes(type).sortedWith(Comparator.comparingInt<Biome> { Biome.func_185362_a(it) })) {
                // Numbering runs on across pages: on relativePage 1, i = 8 shows as 9 on the top
                // row, y = 70.
                if (i / 8 == relativePage) {
                    field_146289_q.func_78276_b(
                            "${i + 1}: ${biome.formattedName}",
                            xStart + 36, 70 + i % 8 * 9, 0)
                }

                i++
            }
        }
    }

    companion object {
        private val biomes = ArrayList<BiomeDictionary.Type>()

        private val stacks = HashMap<ItemKey, ItemStack>()

        init {
            for (type in arrayOf(BiomeDictionary.Type.FOREST, BiomeDictionary.Type.PLAINS, BiomeDictionary.Type.SAVANNA,
                                 BiomeDictionary.Type.MOUNTAIN, BiomeDictionary.Type.SWAMP, BiomeDictionary.Type.OCEAN,
                                 BiomeDictionary.Type.RIVER, BiomeDictionary.Type.SANDY, BiomeDictionary.Type.SNOWY,
                                 BiomeDictionary.Type.JUNGLE, BiomeDictionary.Type.BEACH, BiomeDictionary.Type.MUSHROOM)) {
                // One page per eight biomes of this type, at least one page
                for (i in 0..(BiomeDictionary.getBiomes(type).size - 1) / 8) {
                    // Kotlin division truncates toward zero, so a type with no biomes gives (0 -
                    // 1) / 8 = 0 and still gets one page, while 9 biomes give two.
                    biomes += type
                }
            }
        }
    }
}
