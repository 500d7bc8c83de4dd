package net.syvatro.witchery.client.gui.book

import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap
import net.minecraft.init.Items
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.brewing.action.NamedModifier
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.recipe.CauldronRecipe
import net.syvatro.witchery.util.getDyeStack
class GuiWitchesBrewsBook(private val hand: EnumHand) : WitcheryGuiTextBook() {
    companion object {
        internal val ARROW = ResourceLocation("witchery", "textures/gui/arrow.png")
        private val SLOT = ResourceLocation("witchery", "textures/gui/slot.png")
        private val CRAFTING = ResourceLocation("witchery", "textures/gui/2x2.png")
        private val CAULDRON = ResourceLocation("witchery", "textures/gui/cauldron.png")
        private val CAULDRON_WATER = ResourceLocation("witchery", "textures/gui/cauldron_water.png")
        private val MEDIUM_RITUAL = ResourceLocation("witchery", "textures/gui/circles_2white.png")
        private val MEDIUM_INFERNAL = ResourceLocation("witchery", "textures/gui/circles_2red.png")
        private val GLASS_BOTTLE = ItemStack(Items.field_151069_bo)
        private val GYPSUM = ItemStack(WitcheryIngredientItems.GYPSUM)
        private val QUICKLIME = ItemStack(WitcheryIngredientItems.QUICKLIME)

        /**
         * Starts empty and is replaced whole rather than edited in place.
         */
        private var recipes = emptyMap<String, List<CauldronRecipe>>()

        /**
         * Character class that matches a single '[', ']' or '|'; inside brackets '|' is literal,
         * not alternation.
         */
        internal val LINK_PATTERN = "[\\[|\\]]".toRegex()

        /**
         * Companion state, so every open book shares these lists and the page counters below.
         */
        private val SECTIONS = mutableListOf<BookChapter>()

        private val EFFECT_PAGES = mutableListOf<EffectBrewAction>()
        private var EFFECT_PAGES_START = 0
        private val EXTINGUISH = listOf(
            ItemStack(WitcheryIngredientItems.MANDRAKE_ROOT),
            ItemStack(Items.field_151044_h),
            ItemStack(Items.field_151016_H)
        )
        private val RAISE_LAND = listOf(
            ItemStack(Items.field_151075_bm),
            ItemStack(WitcheryFumeItems.GODDESS_TEAR),
            ItemStack(Items.field_151128_bU),
            ItemStack(WitcheryIngredientItems.BOUND_WAYSTONE),
            ItemStack(WitcheryIngredientItems.DOG_TONGUE)
        )
        private val BLINDNESS = listOf(
            ItemStack(Items.field_151075_bm),
            ItemStack(WitcheryFumeItems.GODDESS_TEAR),
            ItemStack(Items.field_151137_ax),
            ItemStack(Items.field_151128_bU),
            EnumDyeColor.BLACK.getDyeStack(),
            ItemStack(WitcheryGeneralItems.BOUND_TAGLOCK_KIT)
        )

        private var dispersals = emptyMap<Dispersal, List<DispersalBrewAction>>()
        private val modifiers = mutableMapOf<String, List<NamedModifier>>()
        /**
         * A red-black tree keeps the outer int keys sorted, so iterating them visits them in
         * ascending order.
         */
        private val effectActions = Int2ObjectRBTreeMap<Int2ObjectMap<List<EffectBrewAction>>>()

        private var invertStack: ItemStack = ItemStack.field_190927_a

        private var lastIndexedPage = 0
        private var bottlingPage = 0

        private var extentPage = 0
        private var lingeringPage = 0

        private var lastNonIndexedPage = 0
        private var craftingEnd = 0
        private var dispersalsEnd = 0
        private var effectPagesStart = 0
    }

    internal class BookChapter(val name: String, val firstPage: Int, val lastPage: Int)

    /**
     * A null chapter means the page lies outside every chapter. IndexedValue also carries the
     * chapter's position in its list.
     */
    internal class State(val page: Int, val chapter: IndexedValue<BookChapter>?)

    /**
     * This must be assigned before relativeChapterPage is read; a lateinit read before assignment
     * throws.
     */
    private lateinit var state: State

    private lateinit var topState: State
    private lateinit var history: List<State>

    /**
     * Centres a 192-wide area in field_146294_l using integer division, then steps 36 in. For
     * example, 480 gives (480 - 192) / 2 + 36 = 180.
     */
    private val pageXStart
        get() = (field_146294_l - 192) / 2 + 36

    // Page offset inside the current chapter, or -1 outside any chapter.
    private val relativeChapterPage: Int
        get() = state.chapter?.let { state.page - it.value.firstPage } ?: -1
}
