/*
 * Runs a client-side book screen whose pages are built at runtime from the registered brew actions
 * and cauldron recipes. The companion's updateRecipes and updateActions compute one shared page
 * map for all instances. It holds ten indexed chapters, followed by unindexed bottling, extent,
 * lingering, recipe-group, dispersal, effect-level listing and single-effect pages, and each range
 * is found by comparing a page number with the stored boundaries. Each screen keeps a current
 * State, a topState that the fallback button branch jumps to, and a history stack used to go back;
 * all three are restored from the stack's tag on open and sent in a packet on close. After every
 * button press, func_146284_a changes the state and then calls func_73866_w_, which sets button
 * visibility and turns underlined words into Url link buttons. For the same page, func_73863_a
 * draws the text, items, textures and tooltips, so both methods must agree on page ranges and row
 * positions.
 */
package net.syvatro.witchery.client.gui.book

import com.ibm.icu.text.ArabicShaping
import com.ibm.icu.text.Bidi
import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap
import kotlin.collections.IndexedValue
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.GuiButton
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.resources.I18n
import net.minecraft.init.Items
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.ShapelessRecipes
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraft.util.text.TextFormatting
import net.minecraftforge.fml.client.config.GuiUtils
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.RitualStatus
import net.syvatro.witchery.brewing.action.BrewAction
import net.syvatro.witchery.brewing.action.CapacityBrewAction
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.brewing.action.EffectModifierBrewAction
import net.syvatro.witchery.brewing.action.IncrementBrewAction
import net.syvatro.witchery.brewing.action.NamedModifier
import net.syvatro.witchery.brewing.action.UpgradeBrewAction
import net.syvatro.witchery.client.gui.WordCallback
import net.syvatro.witchery.init.data.brewing.WitcheryBrewActions
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.book.PacketSyncWitchesBrewsBook
import net.syvatro.witchery.recipe.CauldronRecipe
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.util.getBrewColor
import net.syvatro.witchery.util.getDyeStack
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.recipeManager

/**
 * Navigation state belongs to each instance, while everything in the companion is shared.
 * createState reads the chapter ranges and boundaries that updateActions computes, so
 * updateRecipes and then updateActions must run before a screen is built. Otherwise every page
 * resolves to no chapter.
 */
class GuiWitchesBrewsBook(stack: ItemStack, private val hand: EnumHand) : WitcheryGuiTextBook(stack, 0x2E2E2E) {
    companion object {
        /**
         * Drawn between a recipe's cauldron and its result on recipe-group pages, and between the
         * crafting grid and result slot on introduction page 1.
         */
        internal val ARROW = ResourceLocation("witchery", "textures/gui/arrow.png")
        private val SLOT = ResourceLocation("witchery", "textures/gui/slot.png")
        private val CRAFTING = ResourceLocation("witchery", "textures/gui/2x2.png")
        private val CAULDRON = ResourceLocation("witchery", "textures/gui/cauldron.png")
        private val CAULDRON_WATER = ResourceLocation("witchery", "textures/gui/cauldron_water.png")
        /**
         * The two circle textures are drawn below the text on rituals pages 5 and 6.
         */
        private val MEDIUM_RITUAL = ResourceLocation("witchery", "textures/gui/circles_2white.png")
        private val MEDIUM_INFERNAL = ResourceLocation("witchery", "textures/gui/circles_2red.png")
        /**
         * GLASS_BOTTLE is shown on brewing page 0. GYPSUM and QUICKLIME are shown on introduction
         * page 2.
         */
        private val GLASS_BOTTLE = ItemStack(Items.field_151069_bo)
        private val GYPSUM = ItemStack(WitcheryIngredientItems.GYPSUM)
        private val QUICKLIME = ItemStack(WitcheryIngredientItems.QUICKLIME)

        /**
         * Maps each recipe group string to its cauldron recipes. The page layout reserves
         * recipes.size - 1 recipe pages, and the listings count only groups with a non-empty name.
         */
        var recipes = emptyMap<String, List<CauldronRecipe>>()
            private set

        /**
         * The character class matches '[', ']' and also a literal '|'. It marks words that are
         * links, so plain-text passes skip them, and renderFormattedText strips those characters
         * before measuring.
         */
        internal val LINK_PATTERN = "[\\[|\\]]".toRegex()

        /**
         * The ten chapters in a fixed order. A chapter's list index is the number dispatched on in
         * func_73866_w_ and func_73863_a: 0 introduction, 1 brewing, 2 rituals, 3 crafting, 4
         * capacity, 5 power, 6 duration, 7 modifiers, 8 dispersal, 9 effects.
         */
        private val SECTIONS = mutableListOf<BookChapter>()

        /**
         * Holds one entry per single-effect page, so page effectPagesStart + i shows
         * EFFECT_PAGES[i]. An action fills bookPages consecutive entries (at least one). When it
         * is invertible and an invert ingredient exists, it fills the same number again for the
         * inverted form.
         */
        private val EFFECT_PAGES = mutableListOf<EffectBrewAction>()
        /**
         * Despite its name, this holds the count of effect-level listing pages, which sit between
         * dispersalsEnd and effectPagesStart.
         */
        private var EFFECT_PAGES_START = 0
        /**
         * The ingredients drawn inside the cauldron on brewing page 5.
         */
        private val EXTINGUISH = listOf(
            ItemStack(WitcheryIngredientItems.MANDRAKE_ROOT),
            ItemStack(Items.field_151044_h),
            ItemStack(Items.field_151016_H)
        )
        /**
         * The ingredients drawn inside the cauldron on rituals page 9.
         */
        private val RAISE_LAND = listOf(
            ItemStack(Items.field_151075_bm),
            ItemStack(WitcheryFumeItems.GODDESS_TEAR),
            ItemStack(Items.field_151128_bU),
            ItemStack(WitcheryIngredientItems.BOUND_WAYSTONE),
            ItemStack(WitcheryIngredientItems.DOG_TONGUE)
        )
        /**
         * The ingredients drawn inside the cauldron on rituals page 10.
         */
        private val BLINDNESS = listOf(
            ItemStack(Items.field_151075_bm),
            ItemStack(WitcheryFumeItems.GODDESS_TEAR),
            ItemStack(Items.field_151137_ax),
            ItemStack(Items.field_151128_bU),
            EnumDyeColor.BLACK.getDyeStack(),
            ItemStack(WitcheryGeneralItems.BOUND_TAGLOCK_KIT)
        )

        /**
         * Built by grouping key-sorted actions. groupBy keeps first-encounter order, so dispersals
         * appear in the order of their alphabetically first action, and within a dispersal the
         * actions stay sorted by key.
         */
        private var dispersals = emptyMap<Dispersal, List<DispersalBrewAction>>()
        /**
         * Insertion-ordered groups named general, quaffing and color. Chapter 7 pages through them
         * in that order.
         */
        private val modifiers = mutableMapOf<String, List<NamedModifier>>()
        /**
         * Maps effect level to group to actions. Red-black tree maps iterate in ascending key
         * order, so updateActions, func_73866_w_ and func_73863_a all walk levels and groups
         * identically, and their page counts line up.
         */
        private val effectActions = Int2ObjectRBTreeMap<Int2ObjectMap<MutableList<EffectBrewAction>>>()

        /**
         * The item of the first INVERT modifier, or an empty stack. While it is empty, no inverted
         * entries are listed or paged.
         */
        private var invertStack: ItemStack = ItemStack.field_190927_a

        /**
         * The last page of the effects chapter. Pages above it have no chapter.
         */
        private var lastIndexedPage = 0
        /**
         * The first of the two bottling pages. The second is bottlingPage + 1.
         */
        private var bottlingPage = 0

        /**
         * Extent pages run from here to lingeringPage - 1, and lingering pages from lingeringPage
         * to lastNonIndexedPage.
         */
        private var extentPage = 0
        private var lingeringPage = 0

        /**
         * Recipe-group pages begin right after this page and end at craftingEnd. Dispersal pages
         * run from craftingEnd + 1 to dispersalsEnd.
         */
        private var lastNonIndexedPage = 0
        private var craftingEnd = 0
        private var dispersalsEnd = 0
        /**
         * The page of EFFECT_PAGES[0]. Effect-level listing pages fill the gap from dispersalsEnd
         * + 1 up to here.
         */
        private var effectPagesStart = 0

        /**
         * Reads the client world's cauldron recipes and groups them by the string func_193358_e
         * returns. Run this before updateActions, which sizes the crafting chapter and craftingEnd
         * from recipes.size.
         */
        fun updateRecipes() {
            recipes = (Minecraft.func_71410_x().field_71441_e).recipeManager.getRecipesForType(WitcheryRecipeTypes.CAULDRON).groupBy { it.func_193358_e() }
        }

        /**
         * Rebuilds every shared structure from BrewActionManager and then derives all page
         * boundaries. Each collection is cleared first, so calling this again replaces the old
         * layout rather than appending to it.
         */
        fun updateActions() {
            SECTIONS.clear()
            EFFECT_PAGES.clear()

            modifiers.clear()
            effectActions.clear()
            // Sorting by key before grouping fixes both the order of dispersals and the order of
            // their alternative ingredients. These are drawn as "a or b" rows.
            dispersals = BrewActionManager
                .getActions(WitcheryBrewActions.DISPERSAL)
                .sortedBy { it.key.toString() }
                .groupBy {
                    it.dispersal
                }

            modifiers["general"] = BrewActionManager
                .getActions<EffectModifierBrewAction>(WitcheryBrewActions.MODIFIER)
                .sortedBy { it.key.toString() }
            // The second sort is stable, so actions with equal speed keep their key order. For
            // example, keys b, a, c with speeds 1, 1, 2 end up as a, b, c.
            modifiers["quaffing"] = BrewActionManager
                .getActions(WitcheryBrewActions.SPEED)
                .sortedBy { it.key.toString() }
                .sortedBy { it.speed }
            modifiers["color"] = BrewActionManager
                .getActions(WitcheryBrewActions.SET_COLOR)
                .sortedBy { it.key.toString() }

            // Only the first INVERT modifier in manager order is used. Its key item becomes the
            // ingredient drawn beside inverted effects.
            invertStack = BrewActionManager
                .getActions<EffectModifierBrewAction>(WitcheryBrewActions.MODIFIER).find {
                    it.type == EffectModifierBrewAction.Type.INVERT
                }?.key?.toStack() ?: ItemStack.field_190927_a

            // Files each effect action under its level, then under its group, creating the inner
            // map and list on first use.
            BrewActionManager
                .getActions<EffectBrewAction>(WitcheryBrewActions.EFFECT)
                .forEach {
                    effectActions.getOrPut(it.effectLevel, { Int2ObjectRBTreeMap() }).getOrPut(it.group, { mutableListOf() }).add(it)
                }
            // Sorting each list by key string makes the per-group order independent of the order
            // the manager returns actions in.
            effectActions.values.forEach {
                it.values.forEach { list ->
                    list.sortWith(Comparator<EffectBrewAction> { first, second -> first.key.toString().compareTo(second.key.toString()) })
                }
            }

            // Grows by each chapter's pageCount. Adding the chapter index on top reserves one
            // extra page per chapter.
            var pageOffset = 1

            // Extra page counts are integer divisions tied to how many entries each chapter's
            // pages hold. Capacity shows 8 entries and then 14 per page, so 22 actions give (22 +
            // 6) / 14 = 2. Crafting gives 1 page for up to 12 groups and 2 for 13 to 24; with zero
            // recipes, (-1) / 12 truncates to 0, giving 1.
            arrayOf(
                Section("introduction", 2),
                Section("brewing", 5),
                Section("rituals", 10),
                Section("crafting", (recipes.size - 1) / 12 + 1),
                Section("capacity", (BrewActionManager.getActions(WitcheryBrewActions.CAPACITY).size + 6) / 14),
                Section("power", (BrewActionManager.getActions(WitcheryBrewActions.POWER).size + 2) / 7),
                Section("duration", (BrewActionManager.getActions(WitcheryBrewActions.DURATION).size + 2) / 7),
                Section("modifiers", (modifiers.values.flatten().size + 5) / 6),
                Section("dispersal", (dispersals.size + 1) / 7),
                Section("effects", (effectActions.size + 4) / 12)
            ).forEachIndexed { index, section ->
                SECTIONS.add(BookChapter(section.name, pageOffset + index, pageOffset + index + section.pageCount))
                pageOffset += section.pageCount
            }

            // Counts the effect-level listing pages and fills EFFECT_PAGES in one pass, using the
            // same level, group and action order the listing pages use.
            var pages = 0
            var index = 0
            effectActions.values.forEach {
                // Each group takes size / 7 + 1 listing pages, so a group of 6 actions takes 1
                // page and a group of 7 takes 2.
                it.values.forEach { group ->
                    pages += group.size / 7 + 1
                    group.forEach { action ->
                        // Invertible effects get a second run of pages when an invert ingredient exists
                        repeat(2) { i ->
                            if (i == 0 || (!invertStack.func_190926_b() && action.effect.isInvertible)) {
                                // An action with zero or negative bookPages still gets one page,
                                // so links and listing entries have somewhere to point.
                                val pageCount = action.bookPages.coerceAtLeast(1)
                                repeat(pageCount) {
                                    EFFECT_PAGES.add(action)
                                }
                                index += pageCount
                            }
                        }
                    }
                }
            }
            // Only the listing-page count is kept. The index counted alongside it is not read
            // afterwards.
            EFFECT_PAGES_START = pages

            // Unindexed ranges follow the last chapter. With lastIndexedPage 40, four extent
            // actions and four linger actions: bottling is 41–42, extentPage is 43, lingeringPage
            // is 43 + 1 + 1 = 45, and lastNonIndexedPage is 45 + 1 = 46.
            lastIndexedPage = SECTIONS.last().lastPage
            bottlingPage = lastIndexedPage + 1
            extentPage = bottlingPage + 1 + 1
            lingeringPage = extentPage + ((BrewActionManager.getActions(WitcheryBrewActions.EXTENT).size + 3) / 7) + 1
            lastNonIndexedPage = lingeringPage + ((BrewActionManager.getActions(WitcheryBrewActions.LINGER).size + 3) / 7)
            // With the example above and 5 recipe groups, recipe pages are 47..50 and craftingEnd
            // is 50. Dispersal pages then follow up to craftingEnd plus the sum of every
            // dispersal's bookPages.
            craftingEnd = lastNonIndexedPage + recipes.size - 1
            dispersalsEnd = craftingEnd + dispersals.keys.sumOf { it.bookPages }
            // EFFECT_PAGES_START listing pages sit between dispersalsEnd and this page. If
            // dispersalsEnd is 60 and there are 4 listing pages, they are 61..64 and
            // effectPagesStart is 65.
            effectPagesStart = dispersalsEnd + EFFECT_PAGES_START + 1
        }

        /**
         * Maps an item key to the first page of its action in EFFECT_PAGES. This is always the
         * non-inverted run, because find stops at the first match. A key with no action, or an
         * action with no pages, falls back to effectPagesStart itself.
         */
        private fun getEffectPage(key: ItemKey): Int {
            val action = BrewActionManager.getAction(key)
            return effectPagesStart + (EFFECT_PAGES.withIndex().find {
                it.value == action
            }?.index ?: 0)
        }
    }

    /**
     * firstPage and lastPage are both inclusive. Ranges of consecutive chapters touch without
     * overlapping, so a page belongs to at most one chapter.
     */
    internal class BookChapter(val name: String, val firstPage: Int, val lastPage: Int)

    /**
     * The chapter is kept with its index into SECTIONS, because page content is dispatched on that
     * index. It is null on the cover and on every unindexed page.
     */
    internal class State(val page: Int, val chapter: IndexedValue<BookChapter>?)

    private class Section(val name: String, val pageCount: Int)

    /**
     * topState is the page the fallback branch of func_146284_a jumps back to. Page 0 means the
     * cover.
     */
    private var state: State
    private var topState: State

    /**
     * The most recent page is at index 0. Going forward or following a link pushes to the front,
     * and going back pops from the front.
     */
    private var history: MutableList<State> = ArrayList()

    /**
     * When func_77942_o() holds, the page, top page and history saved in the stack's tag are
     * restored. Otherwise the book opens on the cover with empty history.
     */
    init {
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
     * Resolves a page to its chapter by range search over SECTIONS. Page 0 and pages above
     * lastIndexedPage get no chapter, so before updateActions has run (lastIndexedPage 0) every
     * page resolves to null.
     */
    private fun createState(page: Int): State {
        val value = if (page == 0 || page > lastIndexedPage) {
            null
        } else {
            SECTIONS.withIndex().find { it.value.firstPage <= page && it.value.lastPage >= page }
        }

        return State(page, value)
    }

    /**
     * Builds "<stack translation key>.<chapter>.<type>_<n>" with n counted from 1 inside the
     * chapter. For example, page 5 in brewing (first page 4) with type "header" yields
     * ".brewing.header_2".
     */
    internal fun getPageText(type: String = "page"): String {
        return I18n.func_135052_a("${stack.func_77977_a()}.${state.chapter?.value?.name}.${type}_${relativeChapterPage + 1}")
    }

    /**
     * The opening text of chapters 4–6 and 8: the italic section title, a formatting reset, " - ",
     * then the chapter's own translated text, which carries the link words.
     */
    private fun getSpecialPage(): String {
        return (TextFormatting.ITALIC.toString() + I18n.func_135052_a("${stack.func_77977_a()}.section.${state.chapter?.value?.name}")
                + TextFormatting.RESET + " - "
                + I18n.func_135052_a("${stack.func_77977_a()}.${state.chapter?.value?.name}"))
    }

    /**
     * Returns the intro text for the first extent page or the first lingering page, or null on
     * every other page. The result both places the link back to the dispersal chapter and marks
     * which pages show the long text.
     */
    private fun getDispersalExtensionPage(): String? {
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
     * Pushes the current state onto history before replacing it, so going back returns here. A top
     * of 0 leaves topState as it was, which is how plain page turns and chapter links keep the
     * current jump-back target.
     */
    private fun updateState(newState: State, top: Int = 0) {
        history.add(0, state)

        state = newState

        if (top != 0) {
            topState = createState(top)
        }
    }

    /**
     * Expects a non-empty history. The previous-page button is only shown while history is
     * non-empty. Returning to the page topState points at clears topState, since the jump target
     * would now be the current page.
     */
    private fun useHistory() {
        state = history[0]
        history.removeAt(0)

        if (state.page == topState.page) {
            topState = createState(0)
        }
    }

    /**
     * Tells whether an effect page belongs to the inverted run of its action. It scans forward
     * from index to the end of the consecutive run and compares that end with index + bookPages.
     * For a one-page invertible action at indices 10 and 11: index 10 reaches lastPage 11 = 10 +
     * 1, so the result is false; index 11 reaches 11, which is not 12, and entries 11 and 10
     * match, so the result is true.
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

    /**
     * After the superclass handling, sends the hand, current page, top page and history pages to
     * the server. History is sent as empty whenever the book is left on the cover.
     */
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

    /**
     * Applies the button's navigation and then calls func_73866_w_ again, so the button set, link
     * buttons and visibility are recomputed for the new page.
     */
    override fun func_146284_a(button: GuiButton) {
        super.func_146284_a(button)

        when {
            button == nextPageButton -> {
                // Turning forward inside a chapter stops at its last page. Outside chapters the
                // chapter stays null, and func_73866_w_ decides whether the button is even shown.
                if (state.chapter?.value == null || state.chapter?.value?.lastPage != state.page) {
                    updateState(State(state.page + 1, state.chapter))
                }
            }
            button == previousPageButton -> useHistory()
            button is Url -> button.onClick()
            else -> {
                // Any other button (firstPageButton among them) jumps to topState and trims
                // history back to the point where that page was left. For example, from index page
                // 20, a link to 90 gives history [20, …]; after two page turns history is [91, 90,
                // 20, …]; this branch removes 91, 90 and the 20 entry itself.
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
                    // Returning to the cover drops all history, so the back button disappears.
                    history.clear()
                }
            }
        }

        this.func_73866_w_()
    }

    /**
     * A clickable word. Its width is the text's string width and its height is one pixel more than
     * the font's line height, so the hit box covers exactly the drawn word. top, when non-zero,
     * becomes the page the fallback branch later returns to.
     */
    internal open inner class Url(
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

        /**
         * Drawn only while field_146125_m is set. Hover is tested on a half-open rectangle, and
         * the text turns red (0xFF0000) when hovered and blue (255, i.e. 0x0000FF) otherwise.
         */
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

        /**
         * Resolves the target page's chapter through createState, so a link into a chapter or into
         * an unindexed page both get the right State.
         */
        open fun onClick() {
            updateState(createState(linkPage), top)
        }
    }

    /**
     * Links from the cover straight to a chapter's first page. The State is built from the chapter
     * it already holds, and topState is left unchanged.
     */
    private inner class ChapterUrl(
        id: Int,
        x: Int,
        y: Int,
        private val linkChapter: IndexedValue<BookChapter>,
        text: String
    ) : Url(id, x, y, linkChapter.value.firstPage, text) {

        override fun onClick() {
            updateState(State(linkPage, linkChapter))
        }
    }

    /**
     * The left edge of the text column: half of what field_146294_l exceeds 192 by, plus 36. With
     * field_146294_l 400 this gives 104 + 36 = 140.
     */
    private val pageXStart
        get() = (field_146294_l - 192) / 2 + 36

    // Page offset inside the current chapter, or -1 outside any chapter.
    private val relativeChapterPage: Int
        get() = state.chapter?.let { state.page - it.value.firstPage } ?: -1

    /**
     * Decides which navigation buttons show and creates the Url link buttons for the current page,
     * with ids from 3 upward. The link positions must match the text and rows func_73863_a draws
     * for the same page.
     */
    override fun func_73866_w_() {
        super.func_73866_w_()

        // Next is hidden on the cover and on a chapter's last page. Outside any chapter it starts
        // visible, and the checks below narrow it.
        nextPageButton.field_146125_m = state.page != 0 && (state.chapter == null || state.chapter!!.value.let { it == null || state.page != it.lastPage })
        // Going back and jumping to the top are offered only while there is history to unwind.
        previousPageButton.field_146125_m = !history.isEmpty()
        firstPageButton.field_146125_m = previousPageButton.field_146125_m

        // Hides next on the last bottling page, the last extent page and everything from the last
        // lingering page onward. In the earlier example these are 42, 44 and 46+; recipe and
        // dispersal pages are then reached only through links.
        if (state.page == bottlingPage + 1 || state.page == lingeringPage - 1 || state.page >= lastNonIndexedPage) {
            nextPageButton.field_146125_m = false
        }

        if (!nextPageButton.field_146125_m) {
            // On effect-level listing pages, next is shown unless this is the last listing page of
            // its level. pages accumulates each level's listing pages, so with dispersalsEnd 60
            // and a first level of 1 + 2 pages, page 63 matches 3 and stays hidden, while 61 and
            // 62 do not.
            if (dispersalsEnd + 1 <= state.page && effectPagesStart > state.page) {
                var pages = 0

                entryLoop@ for (entry in effectActions.int2ObjectEntrySet()) {
                    for ((_, value) in entry.value.int2ObjectEntrySet()) {
                        pages += value.size / 7 + 1
                    }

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
                while (EFFECT_PAGES.lastIndex > lastPage && EFFECT_PAGES[lastPage + 1] == effect) {
                    lastPage++
                }
                if (page != lastPage) {
                    nextPageButton.field_146125_m = true
                }
            }
        }

        if (state.page == 0) {
            // One chapter link per row, 10 px apart from y 47. func_73863_a draws a "> " marker
            // beside each row.
            for (chapter in SECTIONS.withIndex()) {
                func_189646_b(ChapterUrl(3 + chapter.index, pageXStart + 9, 47 + 10 * chapter.index, chapter, I18n.func_135052_a("${stack.func_77977_a()}.section.${chapter.value.name}")))
            }
        } else if (state.chapter?.index == 3 && relativeChapterPage != 0) {
            var page = 0

            val x = pageXStart + 9

            val baseKey = "${stack.func_77977_a()}.${state.chapter?.value?.name}"

            // The callback does nothing, so this only measures the header to find where the list
            // starts. The header itself is drawn in func_73863_a.
            val y = forEachWord(TextFormatting.ITALIC.toString() + I18n.func_135052_a("$baseKey.header_1") + ": " + I18n.func_135052_a("$baseKey.recipes")) { _, _, _, _ -> }

            for ((id) in recipes) {
                if (id.isNotEmpty()) {
                    if (page / 11 == relativeChapterPage - 1) {
                        val i = page % 11
                        // Group n links to page lastNonIndexedPage + n + 1, matching the
                        // recipe-page lookup in func_73863_a. top is the first listing page of the
                        // chapter, so the fallback branch returns to the list.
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
                // Uses the current chapter page's own translated text.
                addLinks(I18n.func_135052_a("${stack.func_77977_a()}.${state.chapter?.value?.name}.page_${relativeChapterPage + 1}"), null, *links)
            }

            when (state.chapter?.index) {
                0 -> if (relativeChapterPage == 0) addLinks(SECTIONS[0].firstPage + 1, SECTIONS[1].firstPage, SECTIONS[2].firstPage, SECTIONS[3].firstPage)
                1 -> {
                    when (relativeChapterPage) {
                        // Link targets per brewing page follow the order of the underlined words
                        // in that page's text. Pages 3 and 5 get no links.
                        0 -> addLinks(bottlingPage)
                        1 -> addLinks(SECTIONS[9].firstPage, SECTIONS[8].firstPage)
                        2 -> addLinks(SECTIONS[4].firstPage)
                        4 -> addLinks(SECTIONS[4].firstPage, SECTIONS[7].firstPage, SECTIONS[5].firstPage, SECTIONS[6].firstPage, SECTIONS[9].firstPage, extentPage, lingeringPage, SECTIONS[8].firstPage, SECTIONS[2].firstPage)
                    }
                }
                // Rituals page 3 links to the dispersal chapter.
                2 -> if (relativeChapterPage == 3) addLinks(SECTIONS[8].firstPage)
                // The crafting chapter's first page links to the sixth rituals page (first page +
                // 5).
                3 -> if (relativeChapterPage == 0) addLinks(SECTIONS[2].firstPage + 5)
                in 4..6 -> if (relativeChapterPage == 0) addLinks(getSpecialPage(), null, SECTIONS[9].firstPage)
                8 -> {
                    val buttonStartY: Int
                    if (relativeChapterPage == 0) {
                        // On the first dispersal page, the item rows start 10 px below the special
                        // text; on later pages they start at a fixed 32.
                        buttonStartY = addLinks(getSpecialPage(), null, extentPage, lingeringPage) + 10
                    } else {
                        buttonStartY = 32
                    }

                    val or = I18n.func_135052_a("witchery.or")

                    var x = 0
                    var offset = 1
                    // When func_78260_a() is true, the row is mirrored: it starts at 98 and steps
                    // leftward, as func_73863_a does for the same rows.
                    if (field_146289_q.func_78260_a()) {
                        x = 98
                        offset = -1
                    }

                    // Starts at -1 to match func_73863_a's row counter, so the first row lies one
                    // row height above buttonStartY.
                    var dispersalIterator = -1
                    var buttonId = 3
                    var dispersalPages = 0
                    for ((dispersal, brewActions) in dispersals) {
                        // A dispersal without a registry key is skipped before the row counter
                        // advances, which is also what the drawing code does.
                        val name = Dispersal.REGISTRY.getKey(dispersal) ?: continue

                        // Advances past every "or" separator, giving the x of the row's last item,
                        // so the name link lands where func_73863_a draws the name of a dispersal
                        // that has no pages.
                        var lastX = x
                        for (i in brewActions.indices) {
                            if (i != brewActions.lastIndex) {
                                lastX += offset * (18 + field_146289_q.func_78256_a(or))
                            }
                        }

                        // Only dispersals with pages get a link. The target adds the pages of
                        // earlier linked dispersals, so with craftingEnd 50 and earlier dispersals
                        // of 2 and 1 pages, the third links to 54.
                        if (dispersal.bookPages > 0) {
                            func_189646_b(Url(buttonId++, pageXStart + lastX + (offset * 18), buttonStartY + dispersalIterator * 19 + 4, craftingEnd + dispersalPages + 1, I18n.func_135052_a("dispersal.${name.func_110624_b()}.${name.func_110623_a()}")))
                            dispersalPages += dispersal.bookPages
                        }

                        dispersalIterator++
                    }
                }
                9 -> {
                    // The effects chapter lists one link per effect level, in ascending level
                    // order.
                    val chapterPage = relativeChapterPage
                    val x = pageXStart + 9

                    val baseKey = "${stack.func_77977_a()}.${state.chapter?.value?.name}"

                    val header = TextFormatting.ITALIC.toString() + I18n.func_135052_a("$baseKey.header")

                    val baseHeight = forEachWord(header) { _, _, _, _ -> }

                    val y = if (chapterPage == 0) {
                        // The first page's text carries four links. Subtracting 50 moves the list
                        // start back up so the level rows line up with the "> " markers drawn in
                        // func_73863_a.
                        addLinks(I18n.func_135052_a("$baseKey.page"), header,
                                SECTIONS[5].firstPage, SECTIONS[6].firstPage, SECTIONS[7].firstPage, SECTIONS[4].firstPage) - 50
                    } else {
                        baseHeight
                    }

                    // page is the listing-page offset of the current level, counted from 1 after
                    // dispersalsEnd.
                    var page = 1

                    // The first five rows of the first page are taken by the text
                    var index = 5
                    // Levels take rows from index 5 onward, 12 rows per page. Page 0 holds levels
                    // 0–6 (indices 5..11), and page 1 holds the next twelve.
                    for (entry in effectActions.int2ObjectEntrySet()) {
                        if (index / 12 == chapterPage) {
                            val i = index % 12
                            // Links to the level's first listing page. If the first level spans 3
                            // listing pages, the second level links to dispersalsEnd + 4.
                            func_189646_b(Url(3 + i, x, y - 10 + 10 * i, dispersalsEnd + page, "${I18n.func_135052_a("$baseKey.level")} ${entry.intKey}", SECTIONS[9].firstPage))
                        }

                        for ((_, value) in entry.value.int2ObjectEntrySet()) {
                            page += value.size / 7 + 1
                        }

                        index++
                    }
                }
                null -> {
                    val dispersalExtensionPage = getDispersalExtensionPage()

                    if (dispersalExtensionPage != null) {
                        // The first extent and lingering pages link back to the dispersal chapter.
                        addLinks(dispersalExtensionPage, null, SECTIONS[8].firstPage)
                    } else if (state.page in craftingEnd + 1..dispersalsEnd) {
                        // Walks the dispersals with pages, adding up their page counts until the
                        // one covering this page is found. relativePage is 1-based within that
                        // dispersal.
                        val page = state.page - craftingEnd - 1
                        var pagesUsed = 0
                        // Maps chapter names to chapters so dispersal links can name chapters.
                        // getValue throws if a link name matches no chapter, so the links must use
                        // chapter names.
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
                        // Re-runs the listing layout that func_73863_a draws, placing a Url over
                        // each effect name.
                        val page = state.page - dispersalsEnd - 1
                        var pagesUsed = 0
                        // Sums the EFFECT_PAGES entries of all earlier actions (bookPages, twice
                        // for invertible ones when an invert item exists). This mirrors
                        // updateActions for actions with at least one page, so effectPagesStart +
                        // effects is this action's first page.
                        var effects = 0

                        for (entry in effectActions.int2ObjectEntrySet()) {
                            for (groupEntry in entry.value.int2ObjectEntrySet()) {
                                // The page count for this group, using the same size / 7 + 1 rule
                                // as updateActions.
                                val offset = groupEntry.value.size / 7 + 1

                                // Measures the level header only, to find where the rows begin.
                                val baseHeight = forEachWord(TextFormatting.ITALIC.toString() + I18n.func_135052_a("${stack.func_77977_a()}.effects.effect") + ": " +
                                        I18n.func_135052_a("${stack.func_77977_a()}.effects.level") + " " + entry.intKey) { _, _, _, _ -> }

                                var y = 0
                                var index = 0
                                for (levelEffect in groupEntry.value) {
                                    // Only the group whose listing pages include this page gets
                                    // buttons, but effects still advances for every action.
                                    if (page in pagesUsed until pagesUsed + offset) {
                                        val relative = page - pagesUsed

                                        // The inverted variant follows the normal one when it can be brewed
                                        for (j in 0..1) {
                                            // The inverted entry is added only for invertible
                                            // effects, and only when invertStack is not empty.
                                            if (j == 1 && !(levelEffect.effect.isInvertible && !invertStack.func_190926_b())) {
                                                break
                                            }

                                            // Six entries per listing page. The index counts
                                            // normal and inverted entries alike, so an invertible
                                            // action can be split across two pages.
                                            if (index / 6 == relative) {
                                                val inverted = j == 1
                                                val flatIndex = index % 6
                                                if (flatIndex == 0) {
                                                    y = 0
                                                }

                                                // Effects with a note get an asterisk on the link.
                                                // The row height then comes from the measured note
                                                // text, not the fixed 19 px.
                                                if (levelEffect.hasNote) {
                                                    func_189646_b(Url(flatIndex + 3, pageXStart + (if (inverted) 30 else 15), y + baseHeight + 10, effectPagesStart + effects + j,
                                                            I18n.func_135052_a(levelEffect.effect.getKey(false, inverted)) + " *"))

                                                    // Measures the note 38 px lower and subtracts 38
                                                    // again, so y ends at the bottom of the note.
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

                                    effects += levelEffect.bookPages
                                    if (levelEffect.effect.isInvertible && !invertStack.func_190926_b()) {
                                        effects += levelEffect.bookPages
                                    }
                                }

                                pagesUsed += offset
                            }
                        }
                    } else if (state.page >= effectPagesStart) {
                        // On a single-effect page, the underlined words link to the first pages of
                        // the related actions named in links.
                        val relativePage = state.page - effectPagesStart
                        val levelEffect = EFFECT_PAGES[relativePage]
                        val links = levelEffect.links

                        if (links.isNotEmpty()) {
                            // Walks back to the start of the run of identical entries, so
                            // effectPage counts from 0 within this action's pages.
                            var firstPage = relativePage
                            while (firstPage > 0 && EFFECT_PAGES[firstPage - 1] == levelEffect) {
                                firstPage--
                            }

                            val effectPage = relativePage - firstPage
                            val key = levelEffect.effect.getKey(true, isInverted(relativePage))

                            // One-page effects use a single description key. Longer ones use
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

    /**
     * Draws the page body for the current state. The branches follow the same page ranges
     * func_73866_w_ uses, and each hovered item's tooltip is drawn last so it sits above the page.
     */
    override fun func_73863_a(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.func_73863_a(mouseX, mouseY, partialTicks)
        
        if (state.page == 0) {
            // The cover shows the book title and a "> " marker beside each chapter link row.
            val y = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.name")}", color = 0xAAAA)
            
            repeat(SECTIONS.size) { i ->
                field_146289_q.func_78276_b("> ", pageXStart, y + 5 + i * 10, 0)
            }
        } else {
            val chapter = state.chapter
            
            if (chapter != null) {
                // Capacity, power, duration and dispersal pages share a mirrored item-list layout.
                if (chapter.index in 4..6 || chapter.index == 8) {
                    val chapterPage = relativeChapterPage
                    var startX = 0
                    var mod = 1
                    var startY = 32
                    
                    if (field_146289_q.func_78260_a()) {
                        startX = 98
                        mod = -1
                    }
                    
                    // On the opening page the special text is drawn without its link words,
                    // because the Url buttons draw those. The list then starts 10 px below the
                    // text.
                    if (chapterPage == 0) {
                        // Link words are left out of the special page text
                        startY = forEachWord(getSpecialPage()) { oldWord, formattedWord, x, y ->
                            if (!LINK_PATTERN.containsMatchIn(oldWord)) {
                                field_146289_q.func_78276_b(formattedWord, x, y, 0)
                            }
                        } + 10
                    }
                    
                    // Capacity shows two entries per row: 8 on the first page, then 14 per page
                    // starting at chapterPage * 14 - 6. Page 1 covers actions 8..21.
                    if (chapter.index == 4) {
                        val actions = BrewActionManager.getActions(WitcheryBrewActions.CAPACITY).sortedBy(CapacityBrewAction::key)
                        
                        val start = if (chapterPage == 0) {
                            0
                        } else {
                            chapterPage * 14 - 6
                        }
                        val indices = if (chapterPage == 0) 0..7 else start..start + 13
                        
                        var x = startX
                        var hoverRenderStack: ItemStack? = null
                        
                        for (i in indices) {
                            if (i >= actions.size) {
                                break
                            }
                            
                            val action = actions[i]
                            
                            // Pairs of entries share a row, so the row is (i - start) / 2.
                            val y = startY + (i - start) / 2 * 19
                            
                            val stack = action.key.toStack()
                            
                            if (drawItem(stack, x, y, mouseX, mouseY)) {
                                hoverRenderStack = stack
                            }
                            
                            // The label is the capacity increment, drawn 18 px beside its item.
                            val text = "+${action.increment}"
                            
                            field_146289_q.func_78276_b(text, pageXStart + x + mod * 18, y + 4, 0)
                            
                            // Two entries per row
                            x = if ((i - start) % 2 == 1) {
                                startX
                            } else {
                                x + mod * (field_146289_q.func_78256_a(text) + 28)
                            }
                        }
                        
                        // Only the last hovered item in the loop gets a tooltip.
                        hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                    } else {
                        // Lists show 6 entries on the first page and 8 after. The start is 8p - 2,
                        // so page 1 covers 6..13 and page 2 covers 14..21.
                        val start = if (chapterPage == 0) {
                            0
                        } else {
                            chapterPage * 7 + chapterPage - 2
                        }
                        val indices = if (chapterPage == 0) 0..5 else start..start + 7
                        
                        // Each dispersal row shows its alternative items joined by "or".
                        if (chapter.index == 8) {
                            val orText = I18n.func_135052_a("witchery.or")
                            var hoverRenderStack: ItemStack? = null
                            var index = -1
                            
                            dispersals.forEach { (dispersal, actions) ->
                                Dispersal.REGISTRY.getKey(dispersal)?.let { registryEntryLocation ->
                                    var x = startX
                                    // The row counter starts at -1, matching the Url rows laid out
                                    // in func_73866_w_.
                                    val y = startY - 1 + index * 19
                                    
                                    actions.forEachIndexed { actionIndex, action ->
                                        val stack = action.key.toStack()
                                        
                                        if (drawItem(stack, x, y, mouseX, mouseY)) {
                                            hoverRenderStack = stack
                                        }
                                        
                                        if (actionIndex != actions.lastIndex) {
                                            x += mod * 18
                                            
                                            field_146289_q.func_78276_b(orText, pageXStart + x, y + 4, 0)
                                            x += mod * field_146289_q.func_78256_a(orText)
                                        }
                                    }
                                    
                                    // A dispersal with no pages has no Url, so its name is drawn
                                    // here as plain text.
                                    if (dispersal.bookPages <= 0) {
                                        field_146289_q.func_78276_b(I18n.func_135052_a("dispersal.${registryEntryLocation.func_110624_b()}.${registryEntryLocation.func_110623_a()}"), pageXStart + x + mod * 18, y + 4, 0)
                                    }
                                    
                                    index++
                                }
                            }
                            
                            hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                        } else {
                            val powered = chapter.index == 5
                            
                            // Power and duration list "+increase (to limit)". Power shows the
                            // limit as the enchantment level name for limit + 1, and duration
                            // shows it as "x" followed by limit * 2.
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
                        // Modifier groups take consecutive page runs. A group with n actions spans
                        // pages offset..offset + n / 5, and offset then advances by at least one.
                        // With 3 general and 4 quaffing modifiers, general is page 0 and quaffing
                        // page 1.
                        chapterIndex == 7 -> {
                            val page = relativeChapterPage
                            var offset = 0
                            
                            modifiers.forEach { (group, actions) ->
                                if (group.isEmpty()) {
                                    return@forEach
                                }
                                
                                val extraPages = actions.size / 5
                                val pages = extraPages.coerceAtLeast(1)
                                
                                if (page in offset..offset + extraPages) {
                                    val y = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.modifiers.$group.header")}", color = 0xAAAA)
                                    
                                    // The group's first page shows its intro text above the list;
                                    // later pages start 5 px under the header.
                                    val startY = if (page == offset) {
                                        renderText(I18n.func_135052_a(I18n.func_135052_a("${stack.func_77977_a()}.modifiers.$group.page")), y - 27) - 10
                                    } else {
                                        y + 5
                                    }
                                    
                                    val groupPage = page - offset
                                    // Each page of a group lists up to six actions, starting at 6
                                    // times the group page.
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
                        
                        // Draws the "> " markers beside the recipe-group links: 11 per page,
                        // skipping empty group names, as func_73866_w_ does.
                        chapterIndex == 3 && relativeChapterPage != 0 -> {
                            val baseLocation = "${stack.func_77977_a()}.${state.chapter?.value?.name}"
                            
                            val y = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseLocation.header_1")}: ${I18n.func_135052_a("$baseLocation.recipes")}", color = 0xAAAA)
                            
                            var i = 0
                            
                            recipes.forEach { (group, _) ->
                                if (group.isEmpty()) {
                                    return@forEach
                                }
                                
                                val page = relativeChapterPage - 1
                                
                                if (i / 11 == page) {
                                    field_146289_q.func_78276_b("> ", pageXStart, y + 5 + 10 * (i % 11), 0)
                                }
                                
                                i++
                            }
                        }
                        
                        // Effects chapter: a header, intro text on the first page, and "> "
                        // markers beside the level links.
                        chapterIndex == 9 -> {
                            val baseKey = "${stack.func_77977_a()}.${state.chapter?.value?.name}"
                            
                            val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseKey.header")}", color = 0xAAAA)
                            
                            val page = relativeChapterPage
                            
                            val textHeight = if (page == 0) {
                                // Bracketed link text is not drawn, only the gap it takes up
                                forEachWord(I18n.func_135052_a("$baseKey.page"), baseHeight - 27) { oldWord, formattedWord, x, y ->
                                    val endIndex = oldWord.indexOf(']')
                                    
                                    // Link text between '[' and ']' is not drawn, because a Url
                                    // covers it. Only the parts before and after are drawn, with a
                                    // gap as wide as the link. A word containing ']' must also
                                    // contain '[' before it, or substring fails.
                                    if (endIndex >= 0) {
                                        val startIndex = oldWord.indexOf('[')
                                        val length = field_146289_q.func_78256_a(oldWord.substring(startIndex + 1, endIndex))
                                        
                                        field_146289_q.func_78276_b(oldWord.substring(0, startIndex), x, y, 0)
                                        field_146289_q.func_78276_b(oldWord.substring(endIndex + 1), x + field_146289_q.func_78256_a(oldWord.substring(0, startIndex)) + length, y, 0)
                                    } else {
                                        field_146289_q.func_78276_b(formattedWord, x, y, 0)
                                    }
                                } - 50
                            } else {
                                baseHeight
                            }
                            
                            // Uses the same indices 5 onward and 12 rows per page as the level Url
                            // rows.
                            for (i in 5 until effectActions.size + 5) {
                                if (i / 12 == page) {
                                    field_146289_q.func_78276_b("> ", pageXStart, textHeight - 10 + i % 12 * 10, 0)
                                }
                            }
                        }
                        
                        else -> {
                            // Any other chapter page gets its translated header.
                            val baseHeight = renderText("${TextFormatting.ITALIC}${getPageText("header")}", color = 0xAAAA)
                            
                            when {
                                chapterIndex == 0 && relativeChapterPage == 2 -> {
                                    // The translated text, formatted with a newline argument, must
                                    // split into at least two lines, because split[1] is read.
                                    val split = I18n.func_135052_a("${stack.func_77977_a()}.${chapter.value.name}.page_${relativeChapterPage + 1}", "\n").split("\n")
                                    
                                    val height = renderText(split[0], baseHeight - 27)
                                    renderText(TextFormatting.ITALIC.toString() + split[1], height - 27)
                                    
                                    var hoveredItem: ItemStack? = null
                                    
                                    // The two items are drawn at fixed offsets above the end of
                                    // the first block of text.
                                    if (drawItem(GYPSUM, -2, height - 44, mouseX, mouseY)) {
                                        hoveredItem = GYPSUM
                                    }
                                    
                                    if (drawItem(QUICKLIME, -2, height - 25, mouseX, mouseY)) {
                                        hoveredItem = QUICKLIME
                                    }
                                    
                                    hoveredItem?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                                }
                                
                                // Rituals page 8 lists each failure kind's color word, then its
                                // description, followed by the rest of the page text.
                                chapterIndex == 2 && relativeChapterPage == 8 -> {
                                    var xStart = 0
                                    var side = 1
                                    
                                    if (field_146289_q.func_78260_a()) {
                                        xStart = 116
                                        side = -1
                                    }
                                    
                                    val split = I18n.func_135052_a("${stack.func_77977_a()}.${chapter.value.name}.page_${relativeChapterPage + 1}", "\n").split("\n")
                                    
                                    val height = renderText(split[0], baseHeight - 27)
                                    
                                    var i = 0
                                    
                                    for ((key, failure) in RitualStatus.Failure.REGISTRY) {
                                        val color = "${I18n.func_135052_a("failure.${key.func_110624_b()}.${key.func_110623_a()}.color")} "
                                        val y = height - 10 + i++ * 10
                                        
                                        // Unpacks the failure color's channels. Each channel is
                                        // raised by 34 and masked to a byte, so 0x10 becomes 0x32
                                        // and 0xF0 wraps to 0x12.
                                        val red = failure.color ushr 16 and 0xff
                                        val green = failure.color ushr 8 and 0xff
                                        val blue = failure.color and 0xff
                                        
                                        // Each channel is brightened by 34, wrapping within a byte
                                        field_146289_q.func_78276_b(color, pageXStart + xStart, y, (((red + 34) and 0xff) shl 16) or (((green + 34) and 0xff) shl 8) or ((blue + 34) and 0xff))
                                        // The description starts after the color word, on the side
                                        // func_78260_a() selects.
                                        field_146289_q.func_78276_b(I18n.func_135052_a("failure.${key.func_110624_b()}.${key.func_110623_a()}.description"), pageXStart + xStart + side * field_146289_q.func_78256_a(color), y, 0)
                                    }
                                    
                                    // The closing text moves down 10 px for each failure beyond
                                    // five.
                                    renderText(split[1], height - 2 + (i - 5) * 10)
                                }
                                
                                chapterIndex == 0 && relativeChapterPage == 1 -> {
                                    // On introduction page 1, link words are drawn in italics
                                    // rather than skipped.
                                    val y = forEachWord(getPageText(), baseHeight - 27) { oldWord, formattedWord, x, wordY ->
                                        if (LINK_PATTERN.containsMatchIn(oldWord)) {
                                            field_146289_q.func_78276_b(TextFormatting.ITALIC.toString() + formattedWord, x, wordY, 0)
                                        } else {
                                            field_146289_q.func_78276_b(formattedWord, x, wordY, 0)
                                        }
                                    }
                                    
                                    // Takes the first registered recipe, in registry order, that
                                    // makes the anointing paste item, is a ShapelessRecipes and
                                    // has at most four ingredients. If none exists, only the text
                                    // is drawn.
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
                                        // The 2x2 grid texture sits behind the ingredient slots.
                                        draw(x - 3, itemY + 7, 42.0, 42.0)
                                        
                                        (recipe as ShapelessRecipes).field_77579_b.forEachIndexed { index, ingredient ->
                                            val stackInner = ingredient.func_193365_a()[0]
                                            
                                            if (drawItem(stackInner, x, itemY, mouseX, mouseY)) {
                                                hoverRenderStack = stackInner
                                            }
                                            
                                            // Moves to the next row whenever (index + 1) / 2
                                            // grows. Four ingredients are drawn at (13, y), (33,
                                            // y), (13, y+19) and (33, y+19), and itemY ends at y +
                                            // 57; with two or three ingredients it ends at y + 19,
                                            // which shifts the arrow and result drawn below.
                                            val row = (index + 1) / 2
                                            x += 20
                                            
                                            if (row > lastRow) {
                                                x = 13
                                                itemY += 19 * row
                                            }
                                            
                                            lastRow = row
                                        }
                                        
                                        val craftingText = "${TextFormatting.ITALIC}${I18n.func_135052_a("container.crafting")}"
                                        
                                        // Centers the label on x 58 above the grid.
                                        field_146289_q.func_78276_b(craftingText, pageXStart + (58 - field_146289_q.func_78256_a(craftingText) / 2), y - 12, 0)
                                        
                                        GlStateManager.func_179131_c(1f, 1f, 1f, 1f)
                                        field_146297_k.func_110434_K().func_110577_a(ARROW)
                                        // The arrow and the result slot are placed relative to
                                        // where the grid rows ended.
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
                                    // Draws the page text with link words left out and returns the
                                    // y below it, so extra content goes under the text.
                                    val textHeight = renderFormattedText(baseHeight)
                                    
                                    when (chapterIndex) {
                                        1 -> when (relativeChapterPage) {
                                            0 -> {
                                                // Brewing page 0 shows the glass bottle and its name
                                                // under the text.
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
                                            // The color is reset to white before the ritual
                                            // textures are bound.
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
                // Pages outside any chapter are matched against the ranges updateActions computed.
                when (state.page) {
                    bottlingPage, bottlingPage + 1 -> {
                        val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.bottling.header")}", color = 0xAAAA)
                        
                        // The two bottling pages use page_1 and page_2.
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
                        // Extent pages start at extentPage, and everything from lingeringPage on
                        // is lingering.
                        val type = if (state.page in extentPage until lingeringPage) {
                            page = state.page - extentPage
                            WitcheryBrewActions.EXTENT
                        } else {
                            page = state.page - lingeringPage
                            WitcheryBrewActions.LINGER
                        }
                        
                        // Both lists are sorted by limit. Every entry adds one level up to limit +
                        // 1.
                        val actions = BrewActionManager.getActions(type).sortedBy(IncrementBrewAction::limit)
                        
                        // Only the first page of each range has intro text. There the list starts
                        // below it and shows 6 entries; other pages show 8.
                        getDispersalExtensionPage()?.let {
                            // Bracketed link text is not drawn, only the gap it takes up
                            startY = forEachWord(it) { oldWord, formattedWord, x, y ->
                                val endIndex = oldWord.indexOf(']')
                                
                                if (endIndex >= 0) {
                                    val startIndex = oldWord.indexOf('[')
                                    val length = field_146289_q.func_78256_a(oldWord.substring(startIndex + 1, endIndex))
                                    
                                    field_146289_q.func_78276_b(oldWord.substring(0, startIndex), x, y, 0)
                                    field_146289_q.func_78276_b(oldWord.substring(endIndex + 1), x + field_146289_q.func_78256_a(oldWord.substring(0, startIndex)) + length, y, 0)
                                } else {
                                    field_146289_q.func_78276_b(formattedWord, x, y, 0)
                                }
                            } - 10
                            
                            firstPage = true
                        }
                        
                        val start = if (firstPage) {
                            0
                        } else {
                            // Same 8p - 2 start as power and duration, so lingeringPage + 1 (page
                            // 1) shows actions 6..13.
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
                            
                            field_146289_q.func_78276_b("+1 (${I18n.func_135052_a("${stack.func_77977_a()}.power.to")} ${I18n.func_135052_a("enchantment.level.${action.limit + 1}")})", pageXStart + startX + 18 * mod, y + 4, 0)
                        }
                        
                        hoverRenderStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
                    }
                    
                    in lastNonIndexedPage + 1..craftingEnd -> {
                        // The n-th recipe page shows the n-th group with a non-empty name, as
                        // linked from the crafting chapter.
                        val page = state.page - lastNonIndexedPage - 1
                        var i = 0
                        
                        recipes.forEach { (group, groupRecipes) ->
                            if (group.isNotEmpty()) {
                                if (i == page) {
                                    val baseKey = "${stack.func_77977_a()}.crafting"
                                    
                                    var baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseKey.header_1")}: ${I18n.func_135052_a("brew_recipe_group.witchery.$group")}", color = 0xAAAA)
                                    baseHeight = renderText(I18n.func_135052_a("brew_recipe_group.witchery.$group.description"), baseHeight - 27)
                                    
                                    // Each recipe takes a 59 px block holding the cauldron with
                                    // inputs, the arrow, and the result.
                                    groupRecipes.forEachIndexed { index, recipe ->
                                        val y = baseHeight - 10 + index * 59
                                        val hoveringResult = drawItem(recipe.func_77571_b(), 78, y + 29, mouseX, mouseY)
                                        
                                        field_146297_k.func_110434_K().func_110577_a(ARROW)
                                        draw(49, y + 40, 25.0, 15.0)
                                        
                                        // Inputs and the trigger ingredient are drawn in a row
                                        // above the cauldron, using each item's first matching
                                        // stack.
                                        drawRecipeCauldron(mouseX, mouseY, y, recipe.getInputs(), recipe.triggerIngredient)
                                        
                                        if (hoveringResult) {
                                            func_146285_a(recipe.func_77571_b(), mouseX, mouseY)
                                        }
                                    }
                                    
                                    // Returns from func_73863_a as soon as the group's page is
                                    // drawn.
                                    return
                                }
                                
                                i++
                            }
                        }
                    }
                    
                    in craftingEnd + 1..dispersalsEnd -> {
                        // Finds the dispersal whose pages include this one, using the same running
                        // count as func_73866_w_. relativePage selects header_n and page_n.
                        val page = state.page - craftingEnd - 1
                        var i = 0
                        
                        dispersals.forEach { (dispersal, _) ->
                            val key = Dispersal.REGISTRY.getKey(dispersal)
                            
                            if (key != null && dispersal.bookPages > 0) {
                                if (page !in i until i + dispersal.bookPages) {
                                    i += dispersal.bookPages
                                    return@forEach
                                }
                                
                                val relativePage = page - i + 1
                                val baseKey = "dispersal.${key.func_110624_b()}.${key.func_110623_a()}"
                                
                                val baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("$baseKey.header_$relativePage")}", color = 0xAAAA)
                                
                                // Link words are left undrawn because Url buttons cover them.
                                forEachWord(I18n.func_135052_a("$baseKey.page_$relativePage"), baseHeight - 27) { oldWord, formattedWord, x, y ->
                                    if (!LINK_PATTERN.containsMatchIn(oldWord)) {
                                        field_146289_q.func_78276_b(formattedWord, x, y, 0)
                                    }
                                }
                                
                                return
                            }
                        }
                    }
                    
                    in dispersalsEnd + 1 until effectPagesStart -> {
                        // Draws a level's listing. The level header is on every page, and entries
                        // fill six per page in the same order the Url buttons use.
                        val page = state.page - dispersalsEnd - 1
                        var i = 0
                        
                        for (entry in effectActions.int2ObjectEntrySet()) {
                            for (groupEntry in entry.value.int2ObjectEntrySet()) {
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
                                            // The inverted row needs both an invertible effect and
                                            // an invert item.
                                            if (j == 1 && (!levelEffect.effect.isInvertible || invertStack.func_190926_b())) {
                                                break
                                            }
                                            
                                            if (index / 6 == relative) {
                                                val actionStack = levelEffect.key.toStack()
                                                
                                                if (index % 6 == 0) {
                                                    y = 0
                                                }
                                                
                                                // Normal rows show the action's item. Inverted rows
                                                // show the invert item first, then the action item.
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
                                                    // A note pushes the following rows down by its
                                                    // measured height.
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
                        // Indexes EFFECT_PAGES by the page's offset from effectPagesStart. The
                        // inverted flag picks both the name key and the text key.
                        val relativePage = state.page - effectPagesStart
                        val levelEffect = EFFECT_PAGES[relativePage]
                        
                        // Walk back to the first page of this effect
                        var firstPage = relativePage
                        while (firstPage > 0 && EFFECT_PAGES[firstPage - 1] == levelEffect) {
                            firstPage--
                        }
                        
                        val effectPage = relativePage - firstPage
                        val inverted = isInverted(relativePage)
                        
                        var baseHeight = renderText("${TextFormatting.ITALIC}${I18n.func_135052_a("${stack.func_77977_a()}.effects.effect")}: ${I18n.func_135052_a(levelEffect.effect.getKey(true, inverted))}", color = 0xAAAA)
                        
                        // Bracketed link text is left blank, with a gap as wide as the link. A
                        // link can span words: "[two" draws nothing after its start, and "words]"
                        // leaves a gap the width of "words" before drawing the rest.
                        baseHeight = forEachWord(I18n.func_135052_a("${levelEffect.effect.getKey(true, inverted)}.${if (levelEffect.bookPages == 1) "description" else "page_${effectPage + 1}"}"), baseHeight - 27) { oldWord, formattedWord, x, y ->
                            val startIndex = oldWord.indexOf('[')
                            val endIndex = oldWord.indexOf(']')
                            
                            if (startIndex < 0 && endIndex < 0) {
                                field_146289_q.func_78276_b(formattedWord, x, y, 0)
                            } else {
                                var length = 0
                                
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
                        
                        // The effect draws its own extras for this page below the text, through
                        // the supplied callback.
                        levelEffect.effect.drawPage(effectPage, baseHeight) { y, width, height ->
                            draw(y, width.toDouble(), height.toDouble())
                        }
                    }
                }
            }
        }
    }

    /**
     * Word-wraps the current page text into a column 116 px wide, starting at the text column's
     * left edge. It draws only words without link characters and returns the y below the last
     * line. With a baseHeight of 40 and a 10 px line step, the first line is at 45, and a two-line
     * paragraph returns 65.
     */
    private fun renderFormattedText(baseHeight: Int): Int {
        val text = getPageText()
        var height: Int = baseHeight - 27
        val wordAction = WordCallback { oldWord, formattedWord, x, y ->
            if (!oldWord.contains(LINK_PATTERN)) {
                this.fontRenderer.drawString(formattedWord, x, y, 0)
            }
        }
        // The formatting codes FontRenderer.getFormatFromString extracts from the whole text are
        // prefixed to every word.
        val formatting = FontRenderer.getFormatFromString(text)
        // The line step is the font height plus one.
        val heightShift = this.fontRenderer.FONT_HEIGHT + 1
        val baseWidth = (this.width - 192) / 2 + 36
        height += 32
        // Paragraphs are separated by the literal two-character sequence backslash-n, not by a
        // real newline.
        for (paragraph in text.split("\\n")) {
            // The whitespace stays attached to words: it leads each word in right-to-left mode and
            // trails it otherwise, so word widths already include the spaces.
            val originalWordSplit = if (fontRenderer.bidiFlag) {
                paragraph.split(Regex("(?=\\s)"))
            } else {
                paragraph.split(Regex("(?<=\\s)"))
            }
            // Measuring and drawing use words with link characters stripped. The original words
            // are still passed so the callback can recognise links.
            val wordSplit = originalWordSplit.map { it.replace(LINK_PATTERN, "") }
            val wordWidths = IntArray(wordSplit.size) { -1 }
            var widthUsed = 0
            var lastLineEnd = 0
            for ((index, word) in wordSplit.withIndex()) {
                // Widths measured while looking ahead are cached in wordWidths, so each later word
                // is measured only once.
                var wordWidth = if (index == 0) -1 else wordWidths[index]
                val end = index == wordSplit.lastIndex
                if (wordWidth == -1) {
                    wordWidth = this.fontRenderer.getStringWidth(word)
                }
                widthUsed += wordWidth
                wordWidths[index] = wordWidth
                // Breaks the line when the paragraph ends or when the next word would pass 116 px.
                // || stops before reading index + 1 at the end. With widths 50, 40 and 30, the
                // break comes after the second word, because 90 + 30 = 120.
                if (end || widthUsed + this.fontRenderer.getStringWidth(wordSplit[index + 1]).also { wordWidths[index + 1] = it } > 116) {
                    var startWidth = 0
                    // Right-to-left text is right-aligned and its words are drawn in reverse order
                    val indices = if (fontRenderer.bidiFlag) {
                        val sentence = wordSplit.subList(lastLineEnd, index + 1).joinToString("") { it }
                        // In right-to-left mode, the line is shaped and reordered so its real
                        // width is known. startWidth then right-aligns the line inside the 116 px
                        // column.
                        val bidi = Bidi(ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(sentence), Bidi.DIRECTION_DEFAULT_RIGHT_TO_LEFT)

                        startWidth += 116 - this.fontRenderer.getStringWidth(bidi.writeReordered(2))
                        // Right-to-left lines are drawn from their last word to their first, with
                        // 3 px added after each word.
                        index downTo lastLineEnd
                    } else {
                        lastLineEnd..index
                    }
                    for (i in indices) {
                        wordAction.invoke("${formatting}${originalWordSplit[i]}", "${formatting}${wordSplit[i]}", baseWidth + startWidth, height)
                        startWidth += wordWidths[i]
                        if (fontRenderer.bidiFlag) startWidth += 3
                    }

                    // The width resets for the next line. The height advances only inside a
                    // paragraph, because the end of a paragraph adds its own step below.
                    widthUsed = 0
                    lastLineEnd = index + 1
                    if (!end) {
                        height += heightShift
                    }
                }
            }
            // Each paragraph ends one line step lower, which leaves a blank line between
            // paragraphs.
            height += heightShift
        }
        return height
    }

    /**
     * Shows a recipe ingredient's tooltip using its first matching stack. A positive power is
     * shown before the last tooltip line as (power / 1.4) truncated and the power itself, so a
     * power of 14 shows 10 and 14.
     */
    private fun drawRecipeToolTip(item: CauldronRecipe.PoweredItem, x: Int, y: Int) {
        val itemStack = item.ingredient.getMatchingStacks()[0]
        val tooltips = getItemToolTip(itemStack)
        val powerCost = item.power
        if (powerCost > 0) {
            tooltips.add(tooltips.lastIndex, "${TextFormatting.GRAY}${I18n.format("witchery.brewing.ingredientpowercost", (powerCost / 1.4).toInt(), powerCost)}")
        }

        GuiUtils.preItemToolTip(itemStack)
        // Uses the item's own font renderer when it supplies one.
        val fontRenderer = itemStack.item.getFontRenderer(itemStack) ?: this.fontRenderer
        drawHoveringText(tooltips, x, y, fontRenderer)
        GuiUtils.postItemToolTip()
    }

    /**
     * Shows an item's tooltip with the power cost of the brew action keyed by that item. A cost of
     * 10 shows 10 and ceil(14.0) = 14, the same pair a recipe item with power 14 shows.
     */
    private fun drawSpecialToolTip(stack: ItemStack, x: Int, y: Int) {
        val tooltips = getItemToolTip(stack)
        val powerCost = BrewActionManager.getAction(ItemKey.fromStack(stack))?.powerCost ?: 0
        if (powerCost > 0) {
            tooltips.add(tooltips.lastIndex, "${TextFormatting.GRAY}${I18n.format("witchery.brewing.ingredientpowercost", powerCost, MathHelper.ceil(1.4 * powerCost))}")
        }

        GuiUtils.preItemToolTip(stack)
        val fontRenderer = stack.item.getFontRenderer(stack) ?: this.fontRenderer
        drawHoveringText(tooltips, x, y, fontRenderer)
        GuiUtils.postItemToolTip()
    }

    /**
     * Uses the fixed cauldron position of the brewing and rituals pages.
     */
    private fun drawCauldron(mouseX: Int, mouseY: Int, items: List<ItemStack>) {
        drawCauldron(mouseX, mouseY, 45, 117, items)
    }

    /**
     * Draws the items in a row, mirrored from x 98 when bidiFlag is set. The water layer is tinted
     * with the brew color of those items, the cauldron is drawn over it in white, and the hovered
     * item's tooltip comes last.
     */
    private fun drawCauldron(mouseX: Int, mouseY: Int, x: Int, y: Int, items: List<ItemStack>) {
        val xStart: Int
        val side: Int
        if (this.fontRenderer.bidiFlag) {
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

        // Unpacks the packed color into 0–1 floats: 0x3366CC gives 0.2, 0.4, 0.8.
        GlStateManager.color(color.shr(16).and(0xFF) / 255f, color.shr(8).and(0xFF) / 255f, color.and(0xFF) / 255f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON_WATER)
        draw(x, y + 31, 26.0, 24.0)

        // The color is reset to white so the cauldron texture is not tinted.
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON)
        draw(x, y + 31, 26.0, 24.0)

        hoveringStack?.let { drawSpecialToolTip(it, mouseX, mouseY) }
    }

    /**
     * Like drawCauldron, but for a recipe. The trigger ingredient is drawn after the inputs, and
     * the water color comes from the inputs alone.
     */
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
        val color = getBrewColor(inputStacks)

        var hoveringStack: CauldronRecipe.PoweredItem? = null
        items.forEachIndexed { index, item ->
            val itemStack = item.ingredient.getMatchingStacks()[0]
            if (drawItem(itemStack, xStart + index * side * 18, y, mouseX, mouseY)) {
                hoveringStack = item
            }
        }

        if (drawItem(triggerIngredient.ingredient.getMatchingStacks()[0], xStart + items.size * side * 18, y, mouseX, mouseY)) {
            hoveringStack = triggerIngredient
        }

        GlStateManager.color(color.shr(16).and(0xFF) / 255f, color.shr(8).and(0xFF) / 255f, color.and(0xFF) / 255f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON_WATER)
        draw(21, y + 31, 26.0, 24.0)

        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f)
        this.mc.textureManager.bindTexture(CAULDRON)
        draw(21, y + 31, 26.0, 24.0)

        // Recipe items use drawRecipeToolTip, so the cost shown comes from the recipe's own power
        // rather than a brew action.
        hoveringStack?.let { drawRecipeToolTip(it, mouseX, mouseY) }
    }
}
