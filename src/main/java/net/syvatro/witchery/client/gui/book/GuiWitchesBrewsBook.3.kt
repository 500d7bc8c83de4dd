package net.syvatro.witchery.client.gui.book

import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.ShapelessRecipes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.RitualStatus
import net.syvatro.witchery.brewing.action.BrewAction
import net.syvatro.witchery.brewing.action.CapacityBrewAction
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.brewing.action.IncrementBrewAction
import net.syvatro.witchery.brewing.action.NamedModifier
import net.syvatro.witchery.brewing.action.UpgradeBrewAction
import net.syvatro.witchery.init.data.brewing.WitcheryBrewActions
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.CauldronRecipe
import net.syvatro.witchery.resources.BrewActionManager

class GuiWitchesBrewsBook : WitcheryGuiTextBook() {
    /**
     * state must be assigned before the first draw, or reading it throws.
     */
    private lateinit var state: State

    /**
     * firstPage and lastPage bound the absolute pages the chapter covers.
     */
    private class BookChapter(val name: String, val firstPage: Int, val lastPage: Int)

    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)
        
        /**
         * Page 0 is the contents page: the book title, then one "> " marker per section, 10 px
         * apart.
         */
        if (state.page == 0) {
            val y = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.name")}", color = 0xAAAA)
            
            repeat(SECTIONS.size) { i ->
                field_146289_q.func_78276_b("> ", pageXStart, y + 5 + i * 10, 0)
            }
        } else {
            val chapter = state.chapter
            
            if (chapter != null) {
                // Chapters 4 to 6 and 8 are item lists. All other chapters are laid out as text
                // pages.
                if (chapter.index in 4..6 || chapter.index == 8) {
                    val chapterPage = relativeChapterPage
                    var startX = 0
                    var mod = 1
                    var startY = 32
                    
                    // When field_146289_q.func_78260_a() is true, the layout mirrors. Items start
                    // at x 98 and labels step leftward.
                    if (field_146289_q.func_78260_a()) {
                        startX = 98
                        mod = -1
                    }
                    
                    // On the first page of a chapter, the intro text is drawn first and the list
                    // starts 10 px below it.
                    if (chapterPage == 0) {
                        // Link words are left out of the special page text
                        startY = forEachWord(specialPage) { oldWord, formattedWord, x, y ->
                            if (!LINK_PATTERN.containsMatchIn(oldWord)) {
                                field_146289_q.func_78276_b(formattedWord, x, y, 0)
                            }
                        } + 10
                    }
                    
                    if (chapter.index == 4) {
                        // Sorting by key keeps the listing order the same between frames.
                        val actions = BrewActionManager.getActions(WitcheryBrewActions.CAPACITY).sortedBy(CapacityBrewAction::key)
                        
                        val start = if (chapterPage == 0) {
                            0
                        } else {
                            chapterPage * 14 + chapterPage - 8
                        }
                        val indices = if (chapterPage == 0) 0..7 else start..start + 13
                        
                        var x = startX
                        var hoverRenderStack: ItemStack? = null
                        
                        for (i in indices) {
                            if (i >= actions.size) {
                                break
                            }
                            
                            val action = actions[i]
                            
                            // Two entries share a row, 19 px apart, so entries 0 and 1 sit on the
                            // first row.
                            val y = startY + (i - start) / 2 * 19
                            
                            val stack = action.key.toStack()
                            
                            if (drawItem(stack, x, y, mouseX, mouseY)) {
                                hoverRenderStack = stack
                            }
                            
                            val text = "+${action.increment}"
                            
                            field_146289_q.func_78276_b(text, pageXStart + x + mod * 18, y + 4, 0)
                            
                            // Two entries per row
                            x = if ((i - start) % 2 == 1) {
                                startX
                            } else {
                                x + mod * (field_146289_q.func_78256_a(text) + 28)
                            }
                        }
                        
                        hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                    } else {
                        val start = if (chapterPage == 0) {
                            0
                        } else {
                            // Page 0 shows entries 0..5 (six). Each later page shows eight,
                            // starting at 8 * chapterPage - 2: page 1 covers 6..13 and page 2
                            // covers 14..21.
                            chapterPage * 7 + chapterPage - 2
                        }
                        val indices = if (chapterPage == 0) 0..5 else start..start + 7
                        
                        if (chapter.index == 8) {
                            val orText = I18n.func_135052_a("witchery.or")
                            var hoverRenderStack: ItemStack? = null
                            // index starts at -1, so the first dispersal row is drawn at startY -
                            // 20. Dispersals with no registry key are skipped and do not take a
                            // row.
                            var index = -1
                            
                            dispersals.forEach { (dispersal, actions) ->
                                Dispersal.REGISTRY.getKey(dispersal)?.let { registryEntryLocation ->
                                    var x = startX
                                    val y = startY - 1 + index * 19
                                    
                                    actions.forEachIndexed { actionIndex, action ->
                                        val stack = action.key.toStack()
                                        
                                        if (drawItem(stack, x, y, mouseX, mouseY)) {
                                            hoverRenderStack = stack
                                        }
                                        
                                        // "or" goes between alternative ingredients and never
                                        // after the last one.
                                        if (actionIndex != actions.lastIndex) {
                                            x += mod * 18
                                            
                                            field_146289_q.func_78276_b(orText, pageXStart + x, y + 4, 0)
                                            x += mod * field_146289_q.func_78256_a(orText)
                                        }
                                    }
                                    
                                    // Only dispersals without book pages of their own get their
                                    // name printed beside the ingredients.
                                    if (dispersal.bookPages <= 0) {
                                        field_146289_q.func_78276_b(I18n.func_135052_a("dispersal.${registryEntryLocation.func_110624_b()}.${registryEntryLocation.func_110623_a()}"), pageXStart + x + mod * 18, y + 4, 0)
                                    }
                                    
                                    index++
                                }
                            }
                            
                            hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                        } else {
                            val powered = chapter.index == 5
                            
                            if (powered || chapter.index == 6) {
                                val actions = BrewActionManager.getActions(if (powered) WitcheryBrewActions.POWER else WitcheryBrewActions.DURATION).sortedBy(UpgradeBrewAction::key)
                                
                                var hoverRenderStack: ItemStack? = null
                                
                                for (i in indices) {
                                    if (i >= actions.size) {
                                        break
                                    }
                                    
                                    val action = actions[i]
                                    
                                    val y = startY + (i - start) * 19
                                    
                                    val keyStack = action.key.toStack()
                                    
                                    if (drawItem(keyStack, startX, y, mouseX, mouseY)) {
                                        hoverRenderStack = keyStack
                                    }
                                    
                                    // Power upgrades show the enchantment level limit + 1.
                                    // Duration upgrades show "x" followed by limit * 2, so limit 2
                                    // reads x4.
                                    field_146289_q.func_78276_b("+${action.increase} (${I18n.func_135052_a("${stack.func_77977_a()}.${chapter.value.name}.to")} ${if (powered) I18n.func_135052_a("enchantment.level.${action.limit + 1}") else {
                                        "x" + action.limit * 2
                                    }})", pageXStart + startX + 18 * mod, y + 4, 0)
                                }
                                
                                hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                            }
                        }
                    }
                } else {
                    val chapterIndex = state.chapter?.index
                    
                    when {
                        chapterIndex == 7 -> {
                            val page = relativeChapterPage
                            var offset = 0
                            
                            modifiers.forEach { (group, actions) ->
                                if (group.isEmpty()) {
                                    return@forEach
                                }
                                
                                // A group spans size / 5 pages, but never fewer than one. Empty
                                // group names are skipped and do not advance offset.
                                val extraPages = actions.size / 5
                                val pages = extraPages.coerceAtLeast(1)
                                
                                // The page range includes offset + extraPages.
                                if (page in offset..offset + extraPages) {
                                    val y = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.modifiers.$group.header")}", color = 0xAAAA)
                                    
                                    val startY = if (page == offset) {
                                        renderText(I18n.func_135052_a(I18n.func_135052_a("${stack.func_77977_a()}.modifiers.$group.page")), y - 27) - 10
                                    } else {
                                        y + 5
                                    }
                                    
                                    val groupPage = page - offset
                                    // This is groupPage * 6, matching the six-entry loop below.
                                    // Group page 1 starts at action 6.
                                    val start = groupPage * 5 + groupPage
                                    var hoverRenderStack: ItemStack? = null
                                    
                                    for (i in start..start + 5) {
                                        if (i >= actions.size) {
                                            break
                                        }
                                        
                                        val action = actions[i]
                                        val y1 = startY + (i - start) * 19
                                        val stackInner = (action as BrewAction).key.toStack()
                                        
                                        val expandedKey = "${stack.func_77977_a()}.modifiers.$group.${action.name}"
                                        
                                        field_146289_q.func_78276_b(I18n.func_135052_a(expandedKey), pageXStart + 18, y1 + 4, 0)
                                        
                                        if (drawItem(stackInner, 0, y1, mouseX, mouseY)) {
                                            hoverRenderStack = stackInner
                                        }
                                    }
                                    
                                    hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                                }
                                
                                offset += pages
                            }
                        }
                        
                        // Page 0 of chapter 3 falls through to the plain text branch below.
                        chapterIndex == 3 && relativeChapterPage != 0 -> {
                            val baseLocation = "${stack.func_77977_a()}.${state.chapter?.value?.name}"
                            
                            val y = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseLocation.header_1")}: ${I18n.func_135052_a("$baseLocation.recipes")}", color = 0xAAAA)
                            
                            var i = 0
                            
                            // Empty group names are skipped and do not take a row.
                            recipes.forEach { (group, _) ->
                                if (group.isEmpty()) {
                                    return@forEach
                                }
                                
                                // Relative page 0 of this chapter is drawn by the plain text
                                // branch, so recipe index pages count from 1.
                                val page = relativeChapterPage - 1
                                
                                // Eleven group markers fit a page. The 14th non-empty group (i =
                                // 13) lands on relative page 2, row 2.
                                if (i / 11 == page) {
                                    field_146289_q.func_78276_b("> ", pageXStart, y + 5 + 10 * (i % 11), 0)
                                }
                                
                                i++
                            }
                        }
                        
                        chapterIndex == 9 -> {
                            val baseKey = "${stack.func_77977_a()}.${state.chapter?.value?.name}"
                            
                            val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseKey.header")}", color = 0xAAAA)
                            
                            val page = relativeChapterPage
                            
                            val textHeight = if (page == 0) {
                                // Bracketed link text is not drawn, only the gap it takes up
                                forEachWord(I18n.func_135052_a("$baseKey.page"), baseHeight - 27) { oldWord, formattedWord, x, y ->
                                    val endIndex = oldWord.indexOf(']')
                                    
                                    if (endIndex >= 0) {
                                        val startIndex = oldWord.indexOf('[')
                                        val length = field_146289_q.func_78256_a(oldWord.substring(startIndex + 1, endIndex))
                                        
                                        field_146289_q.func_78276_b(oldWord.substring(0, startIndex), x, y, 0)
                                        field_146289_q.func_78276_b(oldWord.substring(endIndex + 1), x + length, y, 0)
                                    } else {
                                        field_146289_q.func_78276_b(formattedWord, x, y, 0)
                                    }
                                } - 50
                            } else {
                                baseHeight
                            }
                            
                            // Slots are numbered from 5 so that the first five rows of page 0 are
                            // left to the intro text. Twelve slots fit a page: entry 0 sits at
                            // slot 5 on page 0, row 5, and entry 7 sits at slot 12 on page 1, row
                            // 0.
                            for (i in 5 until effectActions.size + 5) {
                                if (i / 12 == page) {
                                    field_146289_q.func_78276_b("> ", pageXStart, textHeight - 10 + i % 12 * 10, 0)
                                }
                            }
                        }
                        
                        else -> {
                            val baseHeight = renderText("${TextFormatting.ITALIC}${getPageText("header")}", color = 0xAAAA)
                            
                            when {
                                chapterIndex == 0 && relativeChapterPage == 2 -> {
                                    // The translation receives "\n" as its format argument and
                                    // must yield at least one line break. split[1] is read on the
                                    // next lines and would throw otherwise.
                                    val split = I18n.func_135052_a("${stack.func_77977_a()}.${chapter.value.name}.page_${relativeChapterPage + 1}", "\n").split("\n")
                                    
                                    val height = renderText(split[0], baseHeight - 27)
                                    renderText(TextFormatting.ITALIC.toString() + split[1], height - 27)
                                    
                                    var hoveredItem: ItemStack? = null
                                    
                                    // When both items are hovered, QUICKLIME is checked last and
                                    // its tooltip wins.
                                    if (drawItem(GYPSUM, -2, height - 44, mouseX, mouseY)) {
                                        hoveredItem = GYPSUM
                                    }
                                    
                                    if (drawItem(QUICKLIME, -2, height - 25, mouseX, mouseY)) {
                                        hoveredItem = QUICKLIME
                                    }
                                    
                                    hoveredItem?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                                }
                                
                                chapterIndex == 2 && relativeChapterPage == 8 -> {
                                    var xStart = 0
                                    var side = 1
                                    
                                    // Mirrored layout for the failure list starts at x 116 and
                                    // places descriptions to the left.
                                    if (field_146289_q.func_78260_a()) {
                                        xStart = 116
                                        side = -1
                                    }
                                    
                                    // Same two-part split as above. split[1] must exist for the
                                    // closing text.
                                    val split = I18n.func_135052_a("${stack.func_77977_a()}.${chapter.value.name}.page_${relativeChapterPage + 1}", "\n").split("\n")
                                    
                                    val height = renderText(split[0], baseHeight - 27)
                                    
                                    var i = 0
                                    
                                    for ((key, failure) in RitualStatus.Failure.REGISTRY) {
                                        val color = "${I18n.func_135052_a("failure.${key.func_110624_b()}.${key.func_110623_a()}.color")} "
                                        val y = height - 10 + i++ * 10
                                        
                                        // failure.color is read as 0xRRGGBB. Any bits above the
                                        // low 24 are ignored.
                                        val red = failure.color ushr 16 and 0xff
                                        val green = failure.color ushr 8 and 0xff
                                        val blue = failure.color and 0xff
                                        
                                        // Each channel is brightened by 34, wrapping within a byte
                                        field_146289_q.func_78276_b(color, pageXStart + xStart, y, (((red + 34) and 0xff) shl 16) or (((green + 34) and 0xff) shl 8) or ((blue + 34) and 0xff))
                                        // The description follows the coloured word. In the
                                        // mirrored layout, side is -1 and it is placed to the
                                        // left.
                                        field_146289_q.func_78276_b(I18n.func_135052_a("failure.${key.func_110624_b()}.${key.func_110623_a()}.description"), pageXStart + xStart + side * field_146289_q.func_78256_a(color), y, 0)
                                    }
                                    
                                    // The closing text goes below the failure list. With five
                                    // failures it sits at height - 2, and each extra failure moves
                                    // it down 10 px.
                                    renderText(split[1], height - 2 + (i - 5) * 10)
                                }
                                
                                chapterIndex == 0 && relativeChapterPage == 1 -> {
                                    val y = forEachWord(getPageText(), baseHeight - 27) { oldWord, formattedWord, x, wordY ->
                                        if (LINK_PATTERN.containsMatchIn(oldWord)) {
                                            field_146289_q.func_78276_b(TextFormatting.ITALIC.toString() + formattedWord, x, wordY, 0)
                                        } else {
                                            field_146289_q.func_78276_b(formattedWord, x, wordY, 0)
                                        }
                                    }
                                    
                                    // Only a shapeless recipe with at most four ingredients is
                                    // used, since the ingredients are laid out on a two-wide grid
                                    // over a 42 by 42 background. If none is registered, nothing
                                    // below the text is drawn.
                                    val recipe = ForgeRegistries.RECIPES.firstOrNull {
                                        it.func_77571_b().func_77973_b() == WitcheryIngredientItems.ANOINTING_PASTE && it is ShapelessRecipes && it.field_77579_b.size <= 4
                                    }
                                    
                                    if (recipe != null) {
                                        var x = 13
                                        var itemY = y + 2
                                        
                                        var hoverRenderStack: ItemStack? = null
                                        
                                        var lastRow = 0
                                        
                                        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                                        
                                        field_146297_k.func_110434_K().func_110577_a(CRAFTING)
                                        draw(x - 3, itemY + 7, 42.0, 42.0)
                                        
                                        (recipe as ShapelessRecipes).field_77579_b.forEachIndexed { index, ingredient ->
                                            val stackInner = ingredient.func_193365_a()[0]
                                            
                                            if (drawItem(stackInner, x, itemY, mouseX, mouseY)) {
                                                hoverRenderStack = stackInner
                                            }
                                            
                                            // Two ingredients per row: index 0 gives row 0,
                                            // indices 1 and 2 give row 1, and index 3 gives row 2.
                                            // itemY grows by 19 * row at each wrap, so after four
                                            // ingredients it is 57 px below its start. The arrow,
                                            // slot and result are placed relative to that final
                                            // itemY.
                                            val row = (index + 1) / 2
                                            x += 20
                                            
                                            if (row > lastRow) {
                                                x = 13
                                                itemY += 19 * row
                                            }
                                            
                                            lastRow = row
                                        }
                                        
                                        val craftingText = "${TextFormatting.ITALIC}${I18n.func_135052_a("container.crafting")}"
                                        
                                        // The crafting label is centred on x 58 of the page.
                                        field_146289_q.func_78276_b(craftingText, pageXStart + (58 - field_146289_q.func_78256_a(craftingText) / 2), y - 12, 0)
                                        
                                        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                                        field_146297_k.func_110434_K().func_110577_a(ARROW)
                                        this.draw(53, itemY - 32, 25.0, 15.0)
                                        
                                        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                                        field_146297_k.func_110434_K().func_110577_a(SLOT)
                                        this.draw(78, itemY - 35, 22.0, 22.0)
                                        
                                        if (drawItem(recipe.func_77571_b(), 81, itemY - 43, mouseX, mouseY)) {
                                            hoverRenderStack = recipe.func_77571_b()
                                        }
                                        
                                        hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                                    }
                                }
                                
                                else -> {
                                    // Images and items for these pages are placed below the
                                    // formatted text height.
                                    val textHeight = renderFormattedText(baseHeight)
                                    
                                    when (chapterIndex) {
                                        1 -> when (relativeChapterPage) {
                                            0 -> {
                                                // The bottle's name sits 18 px right of its icon.
                                                field_146289_q.func_78276_b(I18n.func_135052_a("${GLASS_BOTTLE.func_77977_a()}.name"), pageXStart + 18, textHeight - 6, 0)
                                                
                                                if (drawItem(GLASS_BOTTLE, 0, textHeight - 10, mouseX, mouseY)) {
                                                    drawSpecialToolTip(GLASS_BOTTLE, mouseX, mouseY)
                                                }
                                            }
                                            
                                            5 -> {
                                                drawCauldron(mouseX, mouseY, EXTINGUISH)
                                            }
                                        }
                                        
                                        2 -> {
                                            GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                                            when (relativeChapterPage) {
                                                5 -> {
                                                    field_146297_k.func_110434_K().func_110577_a(MEDIUM_RITUAL)
                                                    draw(textHeight, 32.0, 32.0)
                                                }
                                                
                                                6 -> {
                                                    field_146297_k.func_110434_K().func_110577_a(MEDIUM_INFERNAL)
                                                    draw(textHeight, 32.0, 32.0)
                                                }
                                                
                                                9 -> {
                                                    drawCauldron(mouseX, mouseY, RAISE_LAND)
                                                }
                                                
                                                10 -> {
                                                    drawCauldron(mouseX, mouseY, BLINDNESS)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                when (state.page) {
                    // Bottling spans two pages, which read the page_1 and page_2 keys.
                    bottlingPage, bottlingPage + 1 -> {
                        val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.bottling.header")}", color = 0xAAAA)
                        
                        renderText(I18n.func_135052_a("${stack.func_77977_a()}.bottling.page_${state.page - bottlingPage + 1}"), baseHeight - 27)
                    }
                    
                    in extentPage..lastNonIndexedPage -> {
                        var startX = 0
                        var mod = 1
                        var startY = 32
                        var firstPage = false
                        
                        if (field_146289_q.func_78260_a()) {
                            startX = 98
                            mod = -1
                        }
                        
                        val page: Int
                        // Pages before lingeringPage list EXTENT actions. The rest of the range
                        // lists LINGER actions. page is counted from the start of its own list.
                        val type = if (state.page in extentPage until lingeringPage) {
                            page = state.page - extentPage
                            WitcheryBrewActions.EXTENT
                        } else {
                            page = state.page - lingeringPage
                            WitcheryBrewActions.LINGER
                        }
                        
                        // Sorting by limit makes the shown levels ascend down the page.
                        val actions = BrewActionManager.getActions(type).sortedBy(IncrementBrewAction::limit)
                        
                        dispersalExtensionPage?.let {
                            // Bracketed link text is not drawn, only the gap it takes up
                            startY = forEachWord(it) { oldWord, formattedWord, x, y ->
                                val endIndex = oldWord.indexOf(']')
                                
                                if (endIndex >= 0) {
                                    val startIndex = oldWord.indexOf('[')
                                    val length = field_146289_q.func_78256_a(oldWord.substring(startIndex + 1, endIndex))
                                    
                                    field_146289_q.func_78276_b(oldWord.substring(0, startIndex), x, y, 0)
                                    field_146289_q.func_78276_b(oldWord.substring(endIndex + 1), x + length, y, 0)
                                } else {
                                    field_146289_q.func_78276_b(formattedWord, x, y, 0)
                                }
                            } - 10
                            
                            firstPage = true
                        }
                        
                        // firstPage is set only by dispersalExtensionPage being non-null, not by
                        // the value of page.
                        val start = if (firstPage) {
                            0
                        } else {
                            // Same paging as the dispersal chapter lists. The first page holds
                            // entries 0..5, and later pages hold eight from 8 * page - 2, so page
                            // 1 covers 6..13.
                            page * 7 + page - 2
                        }
                        val indices = if (firstPage) 0..5 else start..start + 7
                        
                        var hoverRenderStack: ItemStack? = null
                        
                        for (i in indices) {
                            if (i >= actions.size) {
                                break
                            }
                            
                            val action = actions[i]
                            
                            val y = startY + (i - start) * 19
                            
                            val keyStack = action.key.toStack()
                            
                            if (drawItem(keyStack, startX, y, mouseX, mouseY)) {
                                hoverRenderStack = keyStack
                            }
                            
                            // Extent and lingering rows both read "+1" with the power.to key and
                            // level limit + 1.
                            field_146289_q.func_78276_b("+1 (${I18n.func_135052_a("${stack.func_77977_a()}.power.to")} ${I18n.func_135052_a("enchantment.level.${action.limit + 1}")})", pageXStart + startX + 18 * mod, y + 4, 0)
                        }
                        
                        hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                    }
                    
                    in lastNonIndexedPage + 1..craftingEnd -> {
                        val page = state.page - lastNonIndexedPage - 1
                        var i = 0
                        
                        recipes.forEach { (group, groupRecipes) ->
                            if (group.isNotEmpty()) {
                                if (i == page) {
                                    val baseKey = "${stack.func_77977_a()}.crafting"
                                    
                                    var baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseKey.header_1")}: ${I18n.func_135052_a("brew_recipe_group.witchery.$group")}", color = 0xAAAA)
                                    baseHeight = renderText(I18n.func_135052_a("brew_recipe_group.witchery.$group.description"), baseHeight - 27)
                                    
                                    groupRecipes.forEachIndexed { index, recipe ->
                                        val y = baseHeight - 10 + index * 59
                                        // The result is drawn before the arrow and cauldron. Its
                                        // tooltip is drawn at the end so it stays on top. Each
                                        // recipe takes 59 px of height.
                                        val hoveringResult = drawItem(recipe.func_77571_b(), 78, y + 29, mouseX, mouseY)
                                        
                                        field_146297_k.func_110434_K().func_110577_a(ARROW)
                                        draw(49, y + 40, 25.0, 15.0)
                                        
                                        drawRecipeCauldron(mouseX, mouseY, y, recipe.inputs, recipe.triggerIngredient)
                                        
                                        if (hoveringResult) {
                                            func_146285_a(recipe.func_77571_b(), mouseX, mouseY)
                                        }
                                    }
                                    
                                    // This return leaves the whole draw call, not just the lambda,
                                    // because forEach is inline. Nothing after the group's page is
                                    // drawn on this frame.
                                    return
                                }
                                
                                i++
                            }
                        }
                    }
                    
                    in craftingEnd + 1..dispersalsEnd -> {
                        val page = state.page - craftingEnd - 1
                        var i = 0
                        
                        dispersals.forEach { (dispersal, _) ->
                            val key = Dispersal.REGISTRY.getKey(dispersal)
                            
                            if (key != null && dispersal.bookPages > 0) {
                                // Dispersals with no key or no book pages take no page in this
                                // range.
                                if (page !in i..i + dispersal.bookPages) {
                                    i += dispersal.bookPages
                                    return@forEach
                                }
                                
                                // relativePage counts from 1 to match the header_N and page_N
                                // translation keys.
                                val relativePage = page - i + 1
                                val baseKey = "dispersal.${key.func_110624_b()}.${key.func_110623_a()}"
                                
                                val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseKey.header_$relativePage")}", color = 0xAAAA)
                                
                                forEachWord(I18n.func_135052_a("$baseKey.page_$relativePage"), baseHeight - 27) { oldWord, formattedWord, x, y ->
                                    if (!LINK_PATTERN.containsMatchIn(oldWord)) {
                                        field_146289_q.func_78276_b(formattedWord, x, y, 0)
                                    }
                                }
                                
                                // This return ends the whole draw call as soon as the matching
                                // dispersal page is drawn.
                                return
                            }
                        }
                    }
                    
                    in dispersalsEnd + 1 until effectPagesStart -> {
                        val page = state.page - dispersalsEnd - 1
                        var i = 0
                        
                        for (entry in effectActions.int2ObjectEntrySet()) {
                            for (groupEntry in entry.value.int2ObjectEntrySet()) {
                                // A level group takes size / 7 + 1 pages: 6 effects take one page
                                // and 7 take two. Levels come in ascending key order, since the
                                // outer map is an RB tree.
                                val offset = groupEntry.value.size / 7 + 1
                                
                                if (page in i until i + offset) {
                                    val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.effects.effect")}: ${I18n.func_135052_a("${stack.func_77977_a()}.effects.level")} ${entry.intKey}", color = 0xAAAA)
                                    
                                    val relative = page - i
                                    var hoverRenderStack: ItemStack? = null
                                    var y = 0
                                    var index = 0
                                    
                                    for (levelEffect in groupEntry.value) {
                                        // The second pass draws the inverted form, when there is one
                                        for (j in 0..1) {
                                            // The second pass is skipped when the effect is not
                                            // invertible or invertStack.func_190926_b() is true.
                                            // Skipped passes do not advance index.
                                            if (j == 1 && (!levelEffect.effect.isInvertible || invertStack.func_190926_b())) {
                                                break
                                            }
                                            
                                            // index counts every slot, inverted ones included, so
                                            // six slots fill a page.
                                            if (index / 6 == relative) {
                                                val actionStack = levelEffect.key.toStack()
                                                
                                                // y restarts at the top for the first of each page's
                                                // six slots.
                                                if (index % 6 == 0) {
                                                    y = 0
                                                }
                                                
                                                if (j == 0) {
                                                    if (drawItem(actionStack, -3, baseHeight + 5 + y, mouseX, mouseY)) {
                                                        hoverRenderStack = actionStack
                                                    }
                                                } else {
                                                    if (drawItem(invertStack, -4, baseHeight + 5 + y, mouseX, mouseY)) {
                                                        hoverRenderStack = invertStack
                                                    }
                                                    
                                                    if (drawItem(actionStack, 12, baseHeight + 5 + y, mouseX, mouseY)) {
                                                        hoverRenderStack = actionStack
                                                    }
                                                }
                                                
                                                if (levelEffect.hasNote) {
                                                    // A note pushes the next slot down by the rendered
                                                    // note height instead of the fixed 19 px.
                                                    y = renderText("${TextFormatting.ITALIC}* ${I18n.func_135052_a(levelEffect.effect.getKey(false, false) + ".note")}", y + 38) - 37
                                                } else {
                                                    y += 19
                                                }
                                            }
                                            
                                            index++
                                        }
                                    }
                                    
                                    hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                                }
                                
                                i += offset
                            }
                        }
                    }
                    
                    in effectPagesStart..effectPagesStart + EFFECT_PAGES.size -> {
                        // Pages within this range are counted from effectPagesStart and index
                        // EFFECT_PAGES directly.
                        val relativePage = state.page - effectPagesStart
                        val levelEffect = EFFECT_PAGES[relativePage]
                        
                        // Walk back to the first page of this effect
                        var firstPage = relativePage
                        // Consecutive equal entries in EFFECT_PAGES are the pages of one
                        // multi-page effect. For [A, A, B] at relativePage 1, firstPage becomes 0
                        // and effectPage is 1, so key page_2 is used.
                        while (firstPage > 0 && EFFECT_PAGES[firstPage - 1] == levelEffect) {
                            firstPage--
                        }
                        
                        val effectPage = relativePage - firstPage
                        val inverted = isInverted(relativePage)
                        
                        var baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.effects.effect")}: ${I18n.func_135052_a(levelEffect.effect.getKey(true, inverted))}", color = 0xAAAA)
                        
                        // Single-page effects read the .description key. Longer effects read
                        // page_1, page_2 and so on.
                        baseHeight = forEachWord(I18n.func_135052_a("${levelEffect.effect.getKey(true, inverted)}.${if (levelEffect.bookPages == 1) "description" else "page_${effectPage + 1}"}"), baseHeight - 27) { oldWord, formattedWord, x, y ->
                            val startIndex = oldWord.indexOf('[')
                            val endIndex = oldWord.indexOf(']')
                            
                            if (startIndex < 0 && endIndex < 0) {
                                field_146289_q.func_78276_b(formattedWord, x, y, 0)
                            } else {
                                var length = 0
                                
                                // When a word has ']' but no '[', startIndex is -1. The text
                                // before ']' is then not drawn, but its width is still skipped.
                                if (startIndex != -1) {
                                    val before = oldWord.substring(0, startIndex)
                                    field_146289_q.func_78276_b(before, x, y, 0)
                                    length += field_146289_q.func_78256_a(before)
                                }
                                
                                if (endIndex != -1) {
                                    val fullWord = oldWord.substring(startIndex + 1, endIndex)
                                    val after = oldWord.substring(endIndex + 1)
                                    field_146289_q.func_78276_b(after, x + length + field_146289_q.func_78256_a(fullWord), y, 0)
                                }
                            }
                        }
                        
                        // The effect draws its own extras below the text through the supplied
                        // texture callback.
                        levelEffect.effect.drawPage(effectPage, baseHeight) { y, width, height ->
                            draw(y, width.toDouble(), height.toDouble())
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Shared by every book instance. The lateinit fields must be set before any page is drawn, or
     * the first access throws.
     */
    companion object {
        lateinit var recipes: Map<String, List<CauldronRecipe>>
        private lateinit var ARROW: ResourceLocation
        private lateinit var SLOT: ResourceLocation
        private lateinit var CRAFTING: ResourceLocation
        
        private lateinit var MEDIUM_RITUAL: ResourceLocation
        private lateinit var MEDIUM_INFERNAL: ResourceLocation
        
        private lateinit var GLASS_BOTTLE: ItemStack
        private lateinit var GYPSUM: ItemStack
        private lateinit var QUICKLIME: ItemStack
        
        private lateinit var LINK_PATTERN: Regex
        private lateinit var SECTIONS: List<BookChapter>
        private lateinit var EFFECT_PAGES: List<EffectBrewAction>
        
        private lateinit var EXTINGUISH: List<ItemStack>
        private lateinit var RAISE_LAND: List<ItemStack>
        private lateinit var BLINDNESS: List<ItemStack>
        
        private lateinit var dispersals: Map<Dispersal, List<DispersalBrewAction>>
        
        private lateinit var modifiers: Map<String, List<NamedModifier>>
        
        private lateinit var effectActions: Int2ObjectRBTreeMap<Int2ObjectMap<List<EffectBrewAction>>>
        
        private lateinit var invertStack: ItemStack
        
        /**
         * The when over state.page relies on ascending order: bottlingPage, then extentPage before
         * lingeringPage, then lastNonIndexedPage, craftingEnd, dispersalsEnd and effectPagesStart.
         */
        private var bottlingPage = 0
        private var extentPage = 0
        private var lingeringPage = 0
        private var lastNonIndexedPage = 0
        private var craftingEnd = 0
        private var dispersalsEnd = 0
        private var effectPagesStart = 0
    }
}
