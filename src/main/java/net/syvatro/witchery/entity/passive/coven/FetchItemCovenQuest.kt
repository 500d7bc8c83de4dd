/*
 * Quest asking for items like a JSON-parsed stack; isItemEqual matches item and damage only, while
 * the stack's count goes to the base quest.
 */
package net.syvatro.witchery.entity.passive.coven

import com.google.gson.JsonObject

import net.minecraft.item.ItemStack
import net.syvatro.witchery.util.parseStack
class FetchItemCovenQuest(private val stack: ItemStack) : CovenQuest("go", stack.count) {
    override fun isQuestItem(stack: ItemStack) = this.stack.isItemEqual(stack)

    object Serializer : CovenQuestSerializer<FetchItemCovenQuest> {
        override fun read(json: JsonObject) = FetchItemCovenQuest(parseStack(json))
    }
}
