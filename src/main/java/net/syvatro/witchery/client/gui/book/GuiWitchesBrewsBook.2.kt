package net.syvatro.witchery.client.gui.book

import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.recipe.CauldronRecipe
import kotlin.collections.IndexedValue

class GuiWitchesBrewsBook : WitcheryGuiTextBook() {
    companion object {
        private lateinit var recipes: Map<String, List<CauldronRecipe>>
        private val SECTIONS = mutableListOf<BookChapter>()
        private val EFFECT_PAGES = mutableListOf<EffectBrewAction>()
        private var dispersals: Map<Dispersal, List<DispersalBrewAction>> = emptyMap()
        /**
         * Outer key is the level and inner key is the group. The tree map iterates keys in
         * ascending order, so every page count here walks entries in the same order.
         */
        private val effectActions = Int2ObjectRBTreeMap<Int2ObjectMap<MutableList<EffectBrewAction>>>()
        /**
         * While this is empty, inverted variants get no rows and no pages.
         */
        private var invertStack: ItemStack = ItemStack.field_190927_a
        private var bottlingPage = -1
        private var extentPage = -1
        private var lingeringPage = -1
        private var lastNonIndexedPage = -1
        /**
         * Page ranges follow this order: craftingEnd, dispersal pages up to dispersalsEnd, level
         * index pages, then effect pages from effectPagesStart.
         */
        private var craftingEnd = -1
        private var dispersalsEnd = -1
        private var effectPagesStart = -1

        /**
         * A key not in EFFECT_PAGES gives effectPagesStart - 1, because indexOfFirst returns -1.
         */
        fun getEffectPage(key: ItemKey): Int = effectPagesStart + EFFECT_PAGES.indexOfFirst { it.key == key }
    }

    /**
     * Starts on page 0 with no chapter, which lists the chapters.
     */
    private var state = State(0, null)
    private var history: MutableList<State> = ArrayList()

    private class BookChapter(val name: String, val firstPage: Int, val lastPage: Int)

    private class State(val page: Int, val chapter: IndexedValue<BookChapter>?)

    private inner class ChapterUrl(id: Int, x: Int, y: Int, private val linkChapter: IndexedValue<BookChapter>, text: String) : Url(id, x, y, linkChapter.value.firstPage, text) {
        override fun onClick() {
            updateState(State(linkPage, linkChapter))
        }
    }

    override fun func_73866_w_() {
        super.func_73866_w_()

        // Next is hidden on the contents page and on a chapter's last page.
        nextPageButton.field_146125_m = state.page != 0 && (state.chapter == null || state.chapter!!.value.let { it == null || state.page != it.lastPage })
        previousPageButton.field_146125_m = !history.isEmpty()
        firstPageButton.field_146125_m = previousPageButton.field_146125_m

        // Hides next just after bottlingPage, just before lingeringPage and from
        // lastNonIndexedPage on.
        if (state.page == bottlingPage + 1 || state.page == lingeringPage - 1 || state.page >= lastNonIndexedPage) {
            nextPageButton.field_146125_m = false
        }

        if (!nextPageButton.field_146125_m) {
            // Level index pages lie between dispersalsEnd and effectPagesStart. Next stays visible
            // unless this page ends a level. Each group takes size / 7 + 1 pages, so 7 effects
            // take 2 pages and 6 take 1.
            if (dispersalsEnd + 1 <= state.page && effectPagesStart > state.page) {
                var pages = 0

                entryLoop@ for (entry in effectActions.int2ObjectEntrySet()) {
                    for ((_, value) in entry.value.int2ObjectEntrySet()) {
                        pages += value.size / 7 + 1
                    }

                    // Page numbers are counted from dispersalsEnd starting at 1, so the first
                    // level index page is dispersalsEnd + 1.
                    if (state.page - dispersalsEnd == pages) {
                        nextPageButton.field_146125_m = false
                        break@entryLoop
                    }

                    nextPageButton.field_146125_m = true
                }
            } else if (state.page >= effectPagesStart) {
                val page = state.page - effectPagesStart
                val effect = EFFECT_PAGES[page]
                var lastPage = page
                // EFFECT_PAGES holds one entry per page, so a multi-page effect repeats the same
                // entry consecutively. Next is shown until the last repeat.
                while (EFFECT_PAGES.lastIndex > lastPage && EFFECT_PAGES[lastPage + 1] == effect) {
                    lastPage++
                }
                if (page != lastPage) {
                    nextPageButton.field_146125_m = true
                }
            }
        }

        if (state.page == 0) {
            for (chapter in SECTIONS.withIndex()) {
                // Link ids start at 3, as on every other page.
                func_189646_b(ChapterUrl(3 + chapter.index, pageXStart + 9, 47 + 10 * chapter.index, chapter, I18n.func_135052_a("${stack.func_77977_a()}.section.${chapter.value.name}")))
            }
        } else if (state.chapter?.index == 3 && relativeChapterPage != 0) {
            var page = 0

            val x = pageXStart + 9

            val baseKey = "${stack.func_77977_a()}.${state.chapter?.value?.name}"

            val y = forEachWord(TextFormatting.ITALIC.toString() + I18n.func_135052_a("$baseKey.header_1") + ": " + I18n.func_135052_a("$baseKey.recipes")) { _, _, _, _ -> }

            for ((id) in recipes) {
                if (id.isNotEmpty()) {
                    // Eleven recipe links fit on each index page. Relative page 1 shows groups 0
                    // to 10, so group 13 lands on relative page 2, row 2.
                    if (page / 11 == relativeChapterPage - 1) {
                        val i = page % 11
                        // Each non-empty group id has one page after lastNonIndexedPage, in the
                        // iteration order of recipes.
                        func_189646_b(Url(3 + i, x, y + 5 + 10 * i, lastNonIndexedPage + page + 1, I18n.func_135052_a("brew_recipe_group.witchery.$id"), SECTIONS[3].firstPage + 1))
                    }

                    page++
                }
            }
        } else {
            // Lays out the text under the header, underlined words link to the given pages in order
            fun addLinks(text: String, header: String?, vararg links: Int): Int {
                var link = 0
                return forEachWord(if (header != null) "$header\\n\\n$text" else text) { _, word, x, y ->
                    if (link < links.size && word.contains(TextFormatting.UNDERLINE.toString())) {
                        func_189646_b(Url(3 + link, x, y, links[link++], word))
                    }
                }
            }

            fun addLinks(vararg links: Int) {
                addLinks(I18n.func_135052_a("${stack.func_77977_a()}.${state.chapter?.value?.name}.page_${relativeChapterPage + 1}"), null, *links)
            }

            when (state.chapter?.index) {
                0 -> if (relativeChapterPage == 0) addLinks(SECTIONS[0].firstPage + 1, SECTIONS[1].firstPage, SECTIONS[2].firstPage, SECTIONS[3].firstPage)
                1 -> {
                    when (relativeChapterPage) {
                        0 -> addLinks(bottlingPage)
                        1 -> addLinks(SECTIONS[9].firstPage, SECTIONS[8].firstPage)
                        2 -> addLinks(SECTIONS[4].firstPage)
                        4 -> addLinks(SECTIONS[4].firstPage, SECTIONS[7].firstPage, SECTIONS[5].firstPage, SECTIONS[6].firstPage, SECTIONS[9].firstPage, extentPage, lingeringPage, SECTIONS[8].firstPage, SECTIONS[2].firstPage)
                    }
                }
                2 -> if (relativeChapterPage == 3) addLinks(SECTIONS[8].firstPage)
                3 -> if (relativeChapterPage == 0) addLinks(SECTIONS[2].firstPage + 5)
                in 4..6 -> if (relativeChapterPage == 0) addLinks(getSpecialPage(), null, SECTIONS[9].firstPage)
                8 -> {
                    val buttonStartY: Int
                    if (relativeChapterPage == 0) {
                        buttonStartY = addLinks(getSpecialPage(), null, extentPage, lingeringPage) + 10
                    } else {
                        buttonStartY = 32
                    }

                    val or = I18n.func_135052_a("witchery.or")

                    var x = 0
                    var offset = 1
                    // When field_146289_q.func_78260_a() is true, buttons start at x 98 and grow
                    // leftwards.
                    if (field_146289_q.func_78260_a()) {
                        x = 98
                        offset = -1
                    }

                    // Starting at -1 puts the first row at buttonStartY - 15. Every dispersal with
                    // a registry key takes a row, even one with no book pages.
                    var dispersalIterator = -1
                    var buttonId = 3
                    var dispersalPages = 0
                    for ((dispersal, brewActions) in dispersals) {
                        val name = Dispersal.REGISTRY.getKey(dispersal) ?: continue

                        var lastX = x
                        // Moves one step of 18 plus the width of the "or" text for every action
                        // except the last. For example, 3 actions take 2 steps.
                        for (i in brewActions.indices) {
                            if (i != brewActions.lastIndex) {
                                lastX += offset * (18 + field_146289_q.func_78256_a(or))
                            }
                        }

                        if (dispersal.bookPages > 0) {
                            // Dispersal pages run consecutively from craftingEnd + 1 in the order
                            // of dispersals, each taking bookPages pages.
                            func_189646_b(Url(buttonId++, pageXStart + lastX + (offset * 18), buttonStartY + dispersalIterator * 19 + 4, craftingEnd + dispersalPages + 1, I18n.func_135052_a("dispersal.${name.func_110624_b()}.${name.func_110623_a()}")))
                            dispersalPages += dispersal.bookPages
                        }

                        dispersalIterator++
                    }
                }
                9 -> {
                    val chapterPage = relativeChapterPage
                    val x = pageXStart + 9

                    val baseKey = "${stack.func_77977_a()}.${state.chapter?.value?.name}"

                    val header = TextFormatting.ITALIC.toString() + I18n.func_135052_a("$baseKey.header")

                    val baseHeight = forEachWord(header) { _, _, _, _ -> }

                    // On the first page the links sit below the intro text. Other pages start
                    // right under the header.
                    val y = if (chapterPage == 0) {
                        addLinks(I18n.func_135052_a("$baseKey.page"), header,
                                SECTIONS[5].firstPage, SECTIONS[6].firstPage, SECTIONS[7].firstPage, SECTIONS[4].firstPage) - 50
                    } else {
                        baseHeight
                    }

                    var page = 1

                    // The first five rows of the first page are taken by the text
                    var index = 5
                    for (entry in effectActions.int2ObjectEntrySet()) {
                        if (index / 12 == chapterPage) {
                            val i = index % 12
                            func_189646_b(Url(3 + i, x, y - 10 + 10 * i, dispersalsEnd + page, "${I18n.func_135052_a("$baseKey.level")} ${entry.intKey}", SECTIONS[9].firstPage))

                            for ((_, value) in entry.value.int2ObjectEntrySet()) {
                                page += value.size / 7 + 1
                            }
                        }

                        index++
                    }
                }
                null -> {
                    val dispersalExtensionPage = getDispersalExtensionPage()

                    if (dispersalExtensionPage != null) {
                        addLinks(dispersalExtensionPage, null, SECTIONS[8].firstPage)
                    } else if (state.page in craftingEnd + 1..dispersalsEnd) {
                        // The walk matches the order used when the buttons were placed and skips
                        // the same dispersals, so page numbers agree. relativePage starts at 1.
                        val page = state.page - craftingEnd - 1
                        var pagesUsed = 0
                        val mappedSections = SECTIONS.groupBy { it.name }

                        for ((dispersal, _) in dispersals) {
                            val key = Dispersal.REGISTRY.getKey(dispersal)
                            if (key == null || dispersal.bookPages <= 0) {
                                continue
                            }

                            if (page !in pagesUsed until pagesUsed + dispersal.bookPages) {
                                pagesUsed += dispersal.bookPages
                                continue
                            }

                            val relativePage = page - pagesUsed + 1
                            val baseKey = "dispersal.${key.func_110624_b()}.${key.func_110623_a()}"

                            addLinks(I18n.func_135052_a("$baseKey.page_$relativePage"), TextFormatting.ITALIC.toString() + I18n.func_135052_a("$baseKey.header_$relativePage"),
                                    *dispersal.getLinks(relativePage - 1).map { mappedSections.getValue(it)[0].firstPage }.toIntArray())
                            break
                        }
                    } else if (state.page in dispersalsEnd + 1 until effectPagesStart) {
                        val page = state.page - dispersalsEnd - 1
                        var pagesUsed = 0
                        var effects = 0

                        for (entry in effectActions.int2ObjectEntrySet()) {
                            for (groupEntry in entry.value.int2ObjectEntrySet()) {
                                val offset = groupEntry.value.size / 7 + 1

                                val baseHeight = forEachWord(TextFormatting.ITALIC.toString() + I18n.func_135052_a("${stack.func_77977_a()}.effects.effect") + ": " +
                                        I18n.func_135052_a("${stack.func_77977_a()}.effects.level") + " " + entry.intKey) { _, _, _, _ -> }

                                var y = 0
                                var index = 0
                                for (levelEffect in groupEntry.value) {
                                    if (page in pagesUsed until pagesUsed + offset) {
                                        val relative = page - pagesUsed

                                        // The inverted variant follows the normal one when it can be brewed
                                        for (j in 0..1) {
                                            if (j == 1 && !(levelEffect.effect.isInvertible && !invertStack.func_190926_b())) {
                                                break
                                            }

                                            // Six rows fit on one index page, and the normal and
                                            // inverted variants each take a row. This differs from
                                            // the size / 7 + 1 page count used for pagesUsed.
                                            if (index / 6 == relative) {
                                                val inverted = j == 1
                                                val flatIndex = index % 6
                                                if (flatIndex == 0) {
                                                    y = 0
                                                }

                                                if (levelEffect.hasNote) {
                                                    func_189646_b(Url(flatIndex + 3, pageXStart + (if (inverted) 30 else 15), y + baseHeight + 10, effectPagesStart + effects + j,
                                                            I18n.func_135052_a(levelEffect.effect.getKey(false, inverted)) + " *"))

                                                    // The note is laid out 38 below y, and subtracting
                                                    // 38 again turns the returned position back into a
                                                    // row offset.
                                                    y = forEachWord(TextFormatting.ITALIC.toString() + "* " + I18n.func_135052_a(levelEffect.effect.getKey(false, inverted) + ".note"), y + 38) { _, _, _, _ -> } - 38
                                                } else {
                                                    func_189646_b(Url(flatIndex + 3, pageXStart + (if (inverted) 30 else 15), y + baseHeight + 10, effectPagesStart + effects + j,
                                                            I18n.func_135052_a(levelEffect.effect.getKey(false, inverted))))
                                                    y += 19
                                                }
                                            }

                                            index++
                                        }
                                    }

                                    // Counts the EFFECT_PAGES entries taken by every effect before
                                    // the current one. An invertible effect takes bookPages
                                    // entries twice, but only when invertStack is non-empty. This
                                    // keeps link targets aligned with EFFECT_PAGES.
                                    effects += levelEffect.bookPages
                                    if (levelEffect.effect.isInvertible && !invertStack.func_190926_b()) {
                                        effects += levelEffect.bookPages
                                    }
                                }

                                pagesUsed += offset
                            }
                        }
                    } else if (state.page >= effectPagesStart) {
                        val relativePage = state.page - effectPagesStart
                        val levelEffect = EFFECT_PAGES[relativePage]
                        val links = levelEffect.links

                        if (links.isNotEmpty()) {
                            var firstPage = relativePage
                            // Steps back to the first entry of this effect's run, so effectPage
                            // counts from 0 within the run.
                            while (firstPage > 0 && EFFECT_PAGES[firstPage - 1] == levelEffect) {
                                firstPage--
                            }

                            val effectPage = relativePage - firstPage
                            val key = levelEffect.effect.getKey(true, isInverted(relativePage))

                            // Single-page effects use the description key, and longer ones use
                            // page_1, page_2 and so on.
                            addLinks(I18n.func_135052_a("$key.${if (levelEffect.bookPages == 1) "description" else "page_${effectPage + 1}"}"),
                                    TextFormatting.ITALIC.toString() + I18n.func_135052_a("${stack.func_77977_a()}.effects.effect") + ": " + I18n.func_135052_a(key),
                                    *links.map { getEffectPage(it) }.toIntArray())
                        }
                    }
                }
            }
        }
    }

    private val pageXStart: Int
        get() = (field_146294_l - 192) / 2 + 36

    private val relativeChapterPage: Int
        get() = state.page - (state.chapter?.value?.firstPage ?: 0)

    private fun getSpecialPage() = I18n.func_135052_a("${stack.func_77977_a()}.effects.special.$relativeChapterPage")

    private fun getDispersalExtensionPage(): String? = when (state.page) {
        extentPage -> I18n.func_135052_a("${stack.func_77977_a()}.extent")
        lingeringPage -> I18n.func_135052_a("${stack.func_77977_a()}.lingering")
        else -> null
    }

    // An effect's inverted pages follow its normal pages
    private fun isInverted(index: Int): Boolean {
        val effect = EFFECT_PAGES[index]
        var firstPage = index
        while (firstPage > 0 && EFFECT_PAGES[firstPage - 1] == effect) {
            firstPage--
        }
        // Only true for the inverted copy. For example, with bookPages 2 the run is four entries
        // long, and run positions 2 and 3 are inverted.
        return index - firstPage >= effect.bookPages
    }

    private fun updateState(state: State, flags: Int = 0) {
        // When bit 0 of flags is set, the state changes without being recorded in history.
        if ((flags and 1) == 0) {
            history.add(this.state)
        }

        this.state = state

        func_146280_a(field_146297_k, field_146294_l, field_146295_m)
    }

    private open inner class Url(id: Int, x: Int, y: Int, val linkPage: Int, text: String, val parentPage: Int = -1) :
            GuiButton(id, x, y, field_146289_q.func_78256_a(text), 10, text) {
        open fun onClick() = Unit
    }
}
