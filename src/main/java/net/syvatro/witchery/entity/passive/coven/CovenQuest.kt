/*
 * Serves as the base for coven quests that carry a start text and a count of needed items. By
 * default, activate does nothing and isQuestItem accepts no stack. init registers the fight_pet
 * and fetch_item serializers under witchery keys.
 */
package net.syvatro.witchery.entity.passive.coven

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World

abstract class CovenQuest(val startText: String?, val itemsNeeded: Int) {
    open fun activate(world: World, witch: EntityCovenWitch, player: EntityPlayer) {

    }

    open fun isQuestItem(stack: ItemStack): Boolean = false

    companion object {
        fun init() {
            CovenQuestSerializer.REGISTRY.set(ResourceLocation("witchery", "fight_pet"), FightPetCovenQuest.Serializer)
            CovenQuestSerializer.REGISTRY.set(ResourceLocation("witchery", "fetch_item"), FetchItemCovenQuest.Serializer)
        }
    }
}
