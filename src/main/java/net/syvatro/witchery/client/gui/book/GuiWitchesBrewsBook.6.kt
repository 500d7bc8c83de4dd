package net.syvatro.witchery.client.gui.book

import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectRBTreeMap
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.brewing.Dispersal
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.action.DispersalBrewAction
import net.syvatro.witchery.brewing.action.EffectBrewAction
import net.syvatro.witchery.brewing.action.EffectModifierBrewAction
import net.syvatro.witchery.brewing.action.NamedModifier
import net.syvatro.witchery.init.data.brewing.WitcheryBrewActions
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeTypes
import net.syvatro.witchery.recipe.CauldronRecipe
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.util.recipeManager
class GuiWitchesBrewsBook : WitcheryGuiTextBook() {

    private class BookChapter(val name: String, val firstPage: Int, val lastPage: Int)
    private class Section(val name: String, val pageCount: Int)

    companion object {
        private val SECTIONS: MutableList<BookChapter> = mutableListOf()
        private var lastIndexedPage: Int = 0
        private var bottlingPage: Int = 0
        private var lingeringPage: Int = 0
        private var extentPage: Int = 0
        private var lastNonIndexedPage: Int = 0
        private var craftingEnd: Int = 0
        private var dispersalsEnd: Int = 0
        private val EFFECT_PAGES: MutableList<EffectBrewAction> = mutableListOf()
        private var EFFECT_PAGES_START: Int = 0
        private var effectPagesStart: Int = 0
        private val CAULDRON: ResourceLocation = ResourceLocation("witchery", "cauldron")
        var recipes: Map<String, List<CauldronRecipe>> = mapOf()
            private set

        private lateinit var dispersals: Map<Dispersal, List<DispersalBrewAction>>
        private val modifiers: MutableMap<String, List<NamedModifier>> = mutableMapOf()
        private lateinit var invertStack: ItemStack
        private val effectActions: Int2ObjectRBTreeMap<Int2ObjectMap<MutableList<EffectBrewAction>>> = Int2ObjectRBTreeMap()

        fun updateRecipes() {
            recipes = (Minecraft.func_71410_x().field_71441_e).recipeManager.getRecipesForType(WitcheryRecipeTypes.CAULDRON).groupBy { it.func_193358_e() }
        }

        /**
         * Reads recipes for the crafting count, so updateRecipes should run first; the clears keep
         * repeated calls from piling up entries.
         */
        fun updateActions() {
            SECTIONS.clear()
            EFFECT_PAGES.clear()

            modifiers.clear()
            effectActions.clear()
            dispersals = BrewActionManager
                .getActions(WitcheryBrewActions.DISPERSAL)
                .sortedBy { it.key.toString() }
                .groupBy {
                    it.dispersal
                }

            modifiers["general"] = BrewActionManager
                .getActions<EffectModifierBrewAction>(WitcheryBrewActions.MODIFIER)
                .sortedBy { it.key.toString() }
            modifiers["quaffing"] = BrewActionManager
                .getActions(WitcheryBrewActions.SPEED)
                .sortedBy { it.key.toString() }
                .sortedBy { it.speed }
            modifiers["color"] = BrewActionManager
                .getActions(WitcheryBrewActions.SET_COLOR)
                .sortedBy { it.key.toString() }

            invertStack = BrewActionManager
                .getActions<EffectModifierBrewAction>(WitcheryBrewActions.MODIFIER).find {
                    it.type == EffectModifierBrewAction.Type.INVERT
                }?.key?.toStack() ?: ItemStack.field_190927_a

            BrewActionManager
                .getActions<EffectBrewAction>(WitcheryBrewActions.EFFECT)
                .forEach {
                    // Both map levels are red-black trees, so iteration walks effect levels, then
                    // groups, in ascending order.
                    effectActions.getOrPut(it.effectLevel, { Int2ObjectRBTreeMap() }).getOrPut(it.group, { mutableListOf() }).add(it)
                }
            effectActions.values.forEach {
                it.values.forEach { list ->
                    list.sortWith(Comparator<EffectBrewAction> { first, second -> first.key.toString().compareTo(second.key.toString()) })
                }
            }

            var pageOffset = 1

            // Each chapter starts at pageOffset + index, so every earlier chapter adds one page
            // beyond its pageCount: introduction spans 1..3, brewing 4..9, rituals 10..20.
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

            var pages = 0
            var index = 0
            effectActions.values.forEach {
                it.values.forEach { group ->
                    pages += group.size / 7 + 1
                    group.forEach { action ->
                        // Invertible effects get a second run of pages when an invert ingredient exists
                        repeat(2) { i ->
                            if (i == 0 || (!invertStack.func_190926_b() && action.effect.isInvertible)) {
                                // At least one page per action, so every action has an entry in
                                // EFFECT_PAGES for getEffectPage to find.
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
            EFFECT_PAGES_START = pages

            // SECTIONS always holds the ten chapters just added, so last() cannot fail.
            lastIndexedPage = SECTIONS.last().lastPage
            bottlingPage = lastIndexedPage + 1
            extentPage = bottlingPage + 1 + 1
            lingeringPage = extentPage + ((BrewActionManager.getActions(WitcheryBrewActions.LINGER).size + 3) / 7) + 1
            lastNonIndexedPage = lingeringPage + ((BrewActionManager.getActions(WitcheryBrewActions.EXTENT).size + 3) / 7)
            // One page per recipe group.
            craftingEnd = lastNonIndexedPage + recipes.size - 1
            dispersalsEnd = craftingEnd + dispersals.keys.sumOf { it.bookPages }
            effectPagesStart = dispersalsEnd + EFFECT_PAGES_START + 1
        }

        private fun getEffectPage(key: ItemKey): Int {
            val action = BrewActionManager.getAction(key)
            // find returns the first occurrence, so an action listed twice maps to its first page;
            // an unknown key falls back to offset 0, the first effect page.
            return effectPagesStart + (EFFECT_PAGES.withIndex().find {
                it.value == action
            }?.index ?: 0)
        }
    }
}
