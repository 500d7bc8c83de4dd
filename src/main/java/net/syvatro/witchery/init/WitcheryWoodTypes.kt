/*
 * Builds the three wood types when the object first initializes, each from a witchery-namespaced
 * name, the block and item registrars, a flammability flag and a tree generator factory.
 * saplingFumes is computed once, on first read, pairing saplings with fume items, so a sapling
 * still null at that moment stays out of the map.
 */
package net.syvatro.witchery.init

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import net.minecraft.block.Block
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraft.world.gen.feature.WorldGenAbstractTree
import net.syvatro.witchery.block.WitcheryWoodType
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.init.items.WitcheryFumeItems
import net.syvatro.witchery.init.items.WitcheryGeneralItems

object WitcheryWoodTypes {
    @JvmField
    @Suppress("UNUSED")
    val ROWAN = add("rowan", true, WitcheryWorldGen::rowanTree)

    @JvmField
    @Suppress("UNUSED")
    val ALDER = add("alder", true, WitcheryWorldGen::alderTree)

    @JvmField
    @Suppress("UNUSED")
    val HAWTHORN = add("hawthorn", false, WitcheryWorldGen::hawthornTree)

    @JvmStatic
    val saplingFumes: Map<ItemKey, Item> by lazy {
        // Keys are sapling block plus metadata, and LinkedHashMap keeps insertion order, so
        // iteration runs three vanilla entries, then rowan, hawthorn, alder.
        val map = LinkedHashMap<ItemKey, Item>()

        // A wood type whose sapling was disabled gives no fume.
        fun addFume(block: Block?, meta: Int = 0, item: Item) {
            block ?: return
            map[ItemKey[block, meta]] = item
        }

        // The vanilla sapling block yields one fume per metadata value 0, 1 and 2; calls without
        // meta use the default of 0.
        addFume(Blocks.field_150345_g, item = WitcheryFumeItems.HORNED_ONE_EXHALE)
        addFume(Blocks.field_150345_g, 1, WitcheryFumeItems.REBIRTH_HINT)
        addFume(Blocks.field_150345_g, 2, WitcheryFumeItems.GODDESS_BEATH)

        addFume(ROWAN.sapling, item = WitcheryFumeItems.MAGIC_WHIFF)
        addFume(HAWTHORN.sapling, item = WitcheryFumeItems.PURITY_ODOUR)
        addFume(ALDER.sapling, item = WitcheryFumeItems.MISFORTUNE_REEK)

        map
    }

    /**
     * The tree factory is passed on unchanged, with the WitcheryWoodType as its receiver.
     */
    private fun add(
        name: String,
        defaultFlammability: Boolean,
        tree: WitcheryWoodType.() -> WorldGenAbstractTree
    ) = WitcheryWoodType(
        ResourceLocation("witchery", name),
        WitcheryBlocks.registrar,
        WitcheryGeneralItems.registrar,
        defaultFlammability,
        tree
    )

    // Calling this forces the object, and so its wood types, to be initialized.
    fun init() {}

    // Enters the wood types' blocks in the ore dictionary, once they exist (init).
    fun initOreDict() = listOf(ROWAN, ALDER, HAWTHORN).forEach(WitcheryWoodType::initOreDict)
}
