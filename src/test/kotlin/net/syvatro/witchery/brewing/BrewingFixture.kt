/*
 * Helpers shared by the brewing tests. world is read from ModStart on every access. brew turns
 * items into a BrewActionList in argument order. zombie spawns a zombie centred on a block.
 */
package net.syvatro.witchery.brewing

import net.minecraft.entity.monster.EntityZombie
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.brewing.action.BrewActionList
import net.syvatro.witchery.resources.BrewActionManager

/**
 * The overworld of the started server, whose brew actions come from
 * src/main/resources/data/witchery/brewing, for the brewing tests.
 */
internal object BrewingFixture {
    val world: WorldServer get() = ModStart.world

    /**
     * Each item becomes a one-item stack whose action is looked up by its ItemKey. Stack and
     * action are added together, so the list keeps the order of the arguments.
     */
    fun brew(vararg items: Item): BrewActionList {
        val list = BrewActionList()
        for (item in items) {
            val stack = ItemStack(item)
            list.add(stack, BrewActionManager.getAction(ItemKey.fromStack(stack)))
        }
        return list
    }

    /**
     * The zombie is centred on the block's x and z with its feet at the block's y, and is already
     * spawned when returned.
     */
    fun zombie(pos: BlockPos) = EntityZombie(world).also {
        it.setPosition(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
        world.spawnEntity(it)
    }
}
