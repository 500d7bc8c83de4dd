package net.syvatro.witchery.client.gui.book

import com.ibm.icu.text.ArabicShaping
import com.ibm.icu.text.Bidi
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.fml.client.config.GuiUtils
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.client.gui.WordCallback
import net.syvatro.witchery.recipe.CauldronRecipe
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.util.getBrewColor
class GuiWitchesBrewsBook : WitcheryGuiTextBook() {
    private var bookPage = 0

    override val totalPages: Int
        get() = 4

    override fun initGui() {
        super.initGui()

        if (bookPage < totalPages - 1) {
            this.buttonList.add(GuiButton(0, this.width / 2 + 110, this.height / 2 + 45, 12, 10, "->"))
        }

        if (bookPage > 0) {
            this.buttonList.add(GuiButton(1, this.width / 2 - 120, this.height / 2 + 45, 12, 10, "<-"))
        }
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.drawScreen(mouseX, mouseY, partialTicks)
        when (bookPage) {
            1 -> drawCauldron(mouseX, mouseY, WitchesBrewContents.inputs.toList())
            3 -> drawRecipeCauldron(mouseX, mouseY, 117, WitchesBrewContents.innerRecipes, WitchesBrewContents.mainIngredient!!)
        }
    }

    override fun getPageText(): String {
        if (bookPage == 1)
            return ""

        val info = super.getPageText()

        return if (bookPage == 2) {
            "$info\n\n${I18n.format("$UNLOCALIZED.witchesbrewslist")}"
        } else {
            info
        }
    }

    override fun getName(): String = I18n.format("$UNLOCALIZED.witchesbrews")

    override fun isPageTitle(pageNum: Int): Boolean {
        return pageNum == 2
    }

    private fun renderFormattedText(baseHeight: Int): Int {
        val text = getPageText()
        // The net start is baseHeight + 5, e.g. 100 gives 105.
        var height: Int = baseHeight - 27
        val wordAction = WordCallback { oldWord, formattedWord, x, y ->
            if (!oldWord.contains(LINK_PATTERN)) {
                this.fontRenderer.drawString(formattedWord, x, y, 0)
            }
        }
        // Each word is drawn on its own, so the format codes taken from the whole text are put
        // before every word.
        val formatting = FontRenderer.getFormatFromString(text)
        val heightShift = this.fontRenderer.FONT_HEIGHT + 1
        // With a width of 400 the text starts at x = (400 - 192) / 2 + 36 = 140.
        val baseWidth = (this.width - 192) / 2 + 36
        height += 32
        for (paragraph in text.split("\\n")) {
            val originalWordSplit = if (fontRenderer.bidiFlag) {
                // For right-to-left text the whitespace stays at the start of each word, otherwise
                // at the end, so measured widths include the spaces.
                paragraph.split(Regex("(?=\\s)"))
            } else {
                paragraph.split(Regex("(?<=\\s)"))
            }
            // Link markers are removed for measuring and drawing. The originals are kept so the
            // word callback can skip words that held a link.
            val wordSplit = originalWordSplit.map { it.replace(LINK_PATTERN, "") }
            val wordWidths = IntArray(wordSplit.size) { -1 }
            var widthUsed = 0
            var lastLineEnd = 0
            for ((index, word) in wordSplit.withIndex()) {
                // Only the first word is measured here. Every later word was already measured by
                // the lookahead below.
                var wordWidth = if (index == 0) -1 else wordWidths[index]
                val end = index == wordSplit.lastIndex
                if (wordWidth == -1) {
                    wordWidth = this.fontRenderer.getStringWidth(word)
                }
                widthUsed += wordWidth
                wordWidths[index] = wordWidth
                // Short-circuiting on end keeps index + 1 in range. The lookahead width is stored
                // so the next iteration reuses it, and a line wraps once it would pass 116 pixels.
                if (end || widthUsed + this.fontRenderer.getStringWidth(wordSplit[index + 1]).also { wordWidths[index + 1] = it } > 116) {
                    var startWidth = 0
                    // Right-to-left text is right-aligned and its words are drawn in reverse order
                    val indices = if (fontRenderer.bidiFlag) {
                        val sentence = wordSplit.subList(lastLineEnd, index + 1).joinToString("") { it }
                        val bidi = Bidi(ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(sentence), Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT)

                        // The line is right-aligned by starting at 116 minus the width of the
                        // reordered line.
                        startWidth += 116 - this.fontRenderer.getStringWidth(bidi.writeReordered(2))
                        index downTo lastLineEnd
                    } else {
                        lastLineEnd..index
                    }
                    for (i in indices) {
                        wordAction.invoke("${formatting}${originalWordSplit[i]}", "${formatting}${wordSplit[i]}", baseWidth + startWidth, height)
                        startWidth += wordWidths[i]
                        if (fontRenderer.bidiFlag) startWidth += 3
                    }

                    widthUsed = 0
                    lastLineEnd = index + 1
                    // Wrapped lines move down here. The last line of a paragraph moves down after
                    // the loop instead.
                    if (!end) {
                        height += heightShift
                    }
                }
            }
            height += heightShift
        }
        return height
    }

    private fun drawRecipeToolTip(item: CauldronRecipe.PoweredItem, x: Int, y: Int) {
        val itemStack = item.ingredient.getMatchingStacks()[0]
        val tooltips = getItemToolTip(itemStack)
        val powerCost = item.power
        if (powerCost > 0) {
            // The cost is shown as power / 1.4 and power, e.g. 14 gives 10 and 14. This is the
            // same pair that the special tooltip derives the other way.
            tooltips.add(tooltips.lastIndex, "${TextFormatting.GRAY}${I18n.format("witchery.brewing.ingredientpowercost", (powerCost / 1.4).toInt(), powerCost)}")
        }

        GuiUtils.preItemToolTip(itemStack)
        val fontRenderer = itemStack.item.getFontRenderer(itemStack) ?: this.fontRenderer
        drawHoveringText(tooltips, x, y, fontRenderer)
        GuiUtils.postItemToolTip()
    }

    private fun drawSpecialToolTip(stack: ItemStack, x: Int, y: Int) {
        val tooltips = getItemToolTip(stack)
        val powerCost = BrewActionManager.getAction(ItemKey.fromStack(stack))?.powerCost ?: 0
        if (powerCost > 0) {
            // The cost is shown as powerCost and ceil(1.4 * powerCost), e.g. 10 gives 10 and 14.
            // Inserting at lastIndex puts it before the final tooltip line.
            tooltips.add(tooltips.lastIndex, "${TextFormatting.GRAY}${I18n.format("witchery.brewing.ingredientpowercost", powerCost, MathHelper.ceil(1.4 * powerCost))}")
        }

        GuiUtils.preItemToolTip(stack)
        val fontRenderer = stack.item.getFontRenderer(stack) ?: this.fontRenderer
        drawHoveringText(tooltips, x, y, fontRenderer)
        GuiUtils.postItemToolTip()
    }

    private fun drawCauldron(mouseX: Int, mouseY: Int, items: List<ItemStack>) {
        drawCauldron(mouseX, mouseY, 45, 117, items)
    }

    private fun drawCauldron(mouseX: Int, mouseY: Int, x: Int, y: Int, items: List<ItemStack>) {
        val xStart: Int
        val side: Int
        if (this.fontRenderer.bidiFlag) {
            // In right-to-left mode the items run leftward from x = 98 in 18-pixel steps, e.g.
            // index 2 sits at 62.
            xStart = 98
            side = -1
        } else {
            xStart = 0
            side = 1
        }

        val color = getBrewColor(items)

        var hoveringStack: ItemStack? = null
        items.forEachIndexed { index, item ->
            if (drawItem(item, xStart + index * side * 18, y, mouseX, mouseY)) {
                hoveringStack = item
            }
        }

        // The packed 0xRRGGBB brew colour tints only the water layer.
        GlStateManager.color(color.shr(16).and(0xFF) / 255f, color.shr(8).and(0xFF) / 255f, color.and(0xFF) / 255f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON_WATER)
        draw(x, y + 31, 26.0, 24.0)

        // The colour is reset so the cauldron frame, drawn over the water, is not tinted.
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON)
        draw(x, y + 31, 26.0, 24.0)

        // The tooltip is drawn last so it sits above the cauldron.
        hoveringStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
    }

    private fun drawRecipeCauldron(mouseX: Int, mouseY: Int, y: Int, items: List<CauldronRecipe.PoweredItem>, triggerIngredient: CauldronRecipe.PoweredItem) {
        val xStart: Int
        val side: Int
        if (this.fontRenderer.bidiFlag) {
            xStart = 98
            side = -1
        } else {
            xStart = 0
            side = 1
        }

        val inputStacks = items.map { it.ingredient.getMatchingStacks()[0] }
        // The water colour comes from the inputs only and leaves out the trigger ingredient.
        val color = getBrewColor(inputStacks)

        var hoveringStack: CauldronRecipe.PoweredItem? = null
        items.forEachIndexed { index, item ->
            val itemStack = item.ingredient.getMatchingStacks()[0]
            if (drawItem(itemStack, xStart + index * side * 18, y, mouseX, mouseY)) {
                hoveringStack = item
            }
        }

        // The trigger ingredient takes the slot after the last input.
        if (drawItem(triggerIngredient.ingredient.getMatchingStacks()[0], xStart + items.size * side * 18, y, mouseX, mouseY)) {
            hoveringStack = triggerIngredient
        }

        GlStateManager.color(color.shr(16).and(0xFF) / 255f, color.shr(8).and(0xFF) / 255f, color.and(0xFF) / 255f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON_WATER)
        draw(21, y + 31, 26.0, 24.0)

        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON)
        draw(21, y + 31, 26.0, 24.0)

        hoveringStack?.let { drawRecipeToolTip(it, mouseX, mouseY) }
    }

    companion object {
        private lateinit var CAULDRON: ResourceLocation
        private lateinit var CAULDRON_WATER: ResourceLocation
        internal lateinit var LINK_PATTERN: Regex
    }
}
