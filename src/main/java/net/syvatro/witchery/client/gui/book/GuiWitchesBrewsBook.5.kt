package net.syvatro.witchery.client.gui.book

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextFormatting
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.book.PacketSyncWitchesBrewsBook
import net.syvatro.witchery.util.getOrCreateTag
class GuiWitchesBrewsBook(stack: ItemStack, private val hand: EnumHand) : WitcheryGuiTextBook(stack, 0x2E2E2E) {
    companion object {
        private lateinit var SECTIONS: List<BookChapter>
        private lateinit var EFFECT_PAGES: List<EffectBrewAction>

        private var lastIndexedPage: Int = 0

        private var extentPage: Int = 0
        private var lingeringPage: Int = 0
    }

    private var state: State
    private var topState: State

    /**
     * Kept with the most recent page first.
     */
    private var history: MutableList<State> = ArrayList()

    init {
        // Missing NBT integers read as 0, which opens the index page.
        if (stack.func_77942_o()) {
            val tag = stack.getOrCreateTag()

            if (tag.func_74764_b("History")) {
                tag.func_74759_k("History").forEach {
                    history.add(createState(it))
                }
            }

            topState = createState(tag.func_74762_e("TopPage"))
            state = createState(tag.func_74762_e("Page"))
        } else {
            topState = createState(0)
            state = createState(0)
        }
    }

    /**
     * Page 0 and pages past lastIndexedPage get no chapter. Otherwise the first chapter whose
     * inclusive range holds the page is used, or none if no range matches.
     */
    private fun createState(page: Int): State {
        val value = if (page == 0 || page > lastIndexedPage) {
            null
        } else {
            SECTIONS.withIndex().find { it.value.firstPage <= page && it.value.lastPage >= page }
        }

        return State(page, value)
    }

    private fun getPageText(type: String = "page"): String {
        // The page suffix is 1-based within the chapter.
        return I18n.func_135052_a("${stack.func_77977_a()}.${state.chapter?.value?.name}.${type}_${getRelativeChapterPage() + 1}")
    }

    private fun getSpecialPage(): String {
        return (TextFormatting.ITALIC.toString() + I18n.func_135052_a("${stack.func_77977_a()}.section.${state.chapter?.value?.name}")
                + TextFormatting.RESET + " - "
                + I18n.func_135052_a("${stack.func_77977_a()}.${state.chapter?.value?.name}"))
    }

    private fun getDispersalExtensionPage(): String? {
        // extent is checked first and wins if both pages are equal. Other pages yield null.
        val key = if (state.page == extentPage) {
            "extent"
        } else if (state.page == lingeringPage) {
            "lingering"
        } else {
            null
        }

        if (key != null) {
            val builder = StringBuilder()
            val progression = I18n.func_135052_a("${stack.func_77977_a()}.$key.header").split(" ")
            // Italicise each word of the header and reset formatting after the last one
            progression.forEachIndexed { index, word ->
                builder.append(TextFormatting.ITALIC)

                builder.append(word)

                if (index == progression.lastIndex) {
                    builder.append(TextFormatting.RESET)
                } else {
                    builder.append(" ")
                }
            }

            return "${builder} - ${I18n.func_135052_a("${stack.func_77977_a()}.${key}.page")}"
        } else {
            return null
        }
    }

    /**
     * The current state goes to the front of history, so index 0 is always the most recent page.
     * topState changes only when a nonzero top is given.
     */
    private fun updateState(newState: State, top: Int = 0) {
        history.add(0, state)

        state = newState

        if (top != 0) {
            topState = createState(top)
        }
    }

    /**
     * Expects at least one history entry, because history[0] is read unguarded. Reaching the page
     * held in topState clears it.
     */
    private fun useHistory() {
        state = history[0]
        history.removeAt(0)

        if (state.page == topState.page) {
            topState = createState(0)
        }
    }

    /**
     * Run-length check over consecutive pages of one effect. With bookPages = 2 and four equal
     * entries, index 0 ends its run at 3, which differs from 0 + 2, and entries 2 and 1 match, so
     * it returns true; index 1 ends at 3 = 1 + 2 and returns false.
     */
    private fun isInverted(index: Int): Boolean {
        val levelEffect = EFFECT_PAGES[index]

        var lastPage = index

        // Find the last consecutive page belonging to the same effect
        while (EFFECT_PAGES.lastIndex > lastPage && EFFECT_PAGES[lastPage + 1] == levelEffect) {
            lastPage++
        }

        return lastPage != index + levelEffect.bookPages
                && lastPage - levelEffect.bookPages >= 0
                && EFFECT_PAGES[lastPage - levelEffect.bookPages + 1] == EFFECT_PAGES[lastPage - levelEffect.bookPages]
    }

    override fun func_146281_b() {
        super.func_146281_b()

        val packet = PacketSyncWitchesBrewsBook(
            hand,
            state.page,
            topState.page,
            if (state.page == 0) {
                IntArray(0)
            } else {
                history.stream().mapToInt { it.page }.toArray()
            }
        )

        WitcheryNetworkChannel.sendToServer(packet)
    }

    override fun func_146284_a(button: GuiButton) {
        super.func_146284_a(button)

        when {
            button == nextPageButton -> {
                // A page with no chapter always advances; a chapter page stops at its chapter's
                // last page.
                if (state.chapter?.value == null || state.chapter?.value?.lastPage != state.page) {
                    updateState(State(state.page + 1, state.chapter))
                }
            }
            button == previousPageButton -> useHistory()
            button is Url -> button.onClick()
            else -> {
                // Jumps back to topState and drops history entries up to and including that page,
                // so going back does not return to it. A zero top page means the index, which
                // empties history.
                state = topState
                topState = createState(0)

                if (state.page != 0) {
                    while (history.isNotEmpty() && history[0].page != state.page) {
                        history.removeAt(0)
                    }

                    if (!history.isEmpty()) {
                        history.removeAt(0)
                    }
                } else {
                    history.clear()
                }
            }
        }

        this.func_73866_w_()
    }

    private open inner class Url(
        id: Int,
        x: Int,
        y: Int,
        val linkPage: Int,
        text: String,
        private val top: Int = 0
    ) : GuiButton(
        id,
        x,
        y,
        this@GuiWitchesBrewsBook.field_146289_q.func_78256_a(text),
        this@GuiWitchesBrewsBook.field_146289_q.field_78288_b + 1,
        text
    ) {

        override fun func_191745_a(mc: Minecraft, mouseX: Int, mouseY: Int, partialTicks: Float) {
            if (this.field_146125_m) {
                val mouseOver = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                        && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g
                // Strip existing formatting codes so the text is drawn underlined only
                mc.field_71466_p.func_78276_b(
                    "${TextFormatting.UNDERLINE}${this.field_146126_j.replace("(?i)§[0-9A-FK-OR]".toRegex(), "")}",
                    this.field_146128_h,
                    this.field_146129_i,
                    if (mouseOver) 0xFF0000 else 255
                )
            }
        }

        open fun onClick() {
            updateState(createState(linkPage), top)
        }
    }

    private inner class ChapterUrl(
        id: Int,
        x: Int,
        y: Int,
        private val linkChapter: IndexedValue<BookChapter>,
        text: String
    ) : Url(id, x, y, linkChapter.value.firstPage, text) {

        /**
         * Uses the known chapter directly and leaves topState unchanged.
         */
        override fun onClick() {
            updateState(State(linkPage, linkChapter))
        }
    }

    private class State(val page: Int, val chapter: IndexedValue<BookChapter>?)

    private class Section(val name: String, val pageCount: Int)

    private class BookChapter(val name: String, val firstPage: Int, val lastPage: Int)
}
