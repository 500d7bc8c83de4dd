/*
 * Registers chest loot table locations under the witchery namespace when the object is first
 * initialized, and keeps each returned location in a field so code can refer to it.
 */
package net.syvatro.witchery.init.data

import kotlin.jvm.JvmField
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootTableList

object WitcheryLootTables {
    @JvmField
    val APOTHECARY = add("apothecary")

    @JvmField
    val BOOKSHOP = add("bookshop")

    @JvmField
    val WITCH_SHACK = add("shack")

    @JvmField
    val VILLAGE_KEEP = add("village_keep")

    @JvmField
    val VILLAGE_TOWER = add("village_tower")

    // Calling this loads the object, which registers the tables above.
    fun resolveClass() {
    }

    private fun add(name: String): ResourceLocation {
        // Builds the path from the name; for example, "shack" becomes witchery:chests/shack.
        return LootTableList.register(ResourceLocation("witchery", "chests/$name"))
    }
}
