package net.syvatro.witchery.brewing.action

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.resources.BrewActionManager

/**
 * A brew: the items that went into the cauldron, in order, and the brew actions of those that
 * have one. It is saved as the list of items ("Items") and rebuilt from the loaded brew actions.
 *
 * Applying it walks the actions in order: an action whose effect levels fit raises the modifiers
 * and then acts, so the upgrades that come before an effect shape that effect.
 */
class BrewActionList() {
    @JvmField
    val items: MutableList<ItemStack> = mutableListOf()

    @JvmField
    val actions: MutableList<BrewAction> = mutableListOf()

    // The item of each action, by the action's index
    private val actionStacks = mutableListOf<ItemStack>()

    /**
     * Reads a list of item compounds; items without a brew action are kept as items only.
     */
    constructor(list: NBTTagList?) : this() {
        if (list != null) {
            for (i in 0 until list.func_74745_c()) {
                val stack = ItemStack(list.func_150305_b(i))

                if (!stack.func_190926_b()) {
                    add(stack, BrewActionManager.getAction(ItemKey.fromStack(stack)))
                }
            }
        }
    }

    /**
     * Reads the "Items" list of a brew compound, such as a brew bottle's tag.
     */
    constructor(tag: NBTTagCompound?) : this(tag?.func_150295_c("Items", 10))

    fun add(stack: ItemStack, action: BrewAction?) {
        val single = stack.func_77946_l().apply { func_190920_e(1) }
        items += single

        if (action != null) {
            actions += action
            actionStacks += single
        }
    }

    /**
     * Removes an action with its item.
     */
    fun remove(action: BrewAction) {
        val index = actions.indexOf(action)

        if (index >= 0) {
            actions.removeAt(index)
            items.remove(actionStacks.removeAt(index))
        }
    }

    fun clear() {
        items.clear()
        actions.clear()
        actionStacks.clear()
    }

    /**
     * Replaces this list's content by the other's.
     */
    fun copy(other: BrewActionList) {
        clear()
        items += other.items
        actions += other.actions
        actionStacks += other.actionStacks
    }

    fun write(): NBTTagList {
        val list = NBTTagList()

        for (item in items) {
            list.func_74742_a(item.func_77955_b(NBTTagCompound()))
        }

        return list
    }

    fun getTopItemStack(): ItemStack = items.lastOrNull() ?: ItemStack.field_190927_a

    fun getTopAction() = actions.last()

    fun isTargetLocationValid(server: MinecraftServer, world: World, pos: BlockPos, target: BlockPos, dimension: Int, modifiers: ModifiersRitual) =
            actions.all { it.isRitualTargetLocationValid(server, world, pos, target, dimension, modifiers) }

    fun applyToEntity(world: World, entity: EntityLivingBase, modifiers: ModifiersEffect) {
        forEachAccepted(modifiers) { action, stack -> action.applyToEntity(world, entity, modifiers, stack) }
    }

    fun applyToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, modifiers: ModifiersEffect) {
        forEachAccepted(modifiers) { action, stack -> action.applyToBlock(world, pos, side, radius, modifiers, stack) }
    }

    fun applyRitualToEntity(world: World, entity: EntityLivingBase, ritualModifiers: ModifiersRitual, modifiers: ModifiersEffect) {
        forEachAccepted(modifiers) { action, stack -> action.applyRitualToEntity(world, entity, ritualModifiers, modifiers, stack) }
    }

    fun applyRitualToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, ritualModifiers: ModifiersRitual, modifiers: ModifiersEffect) {
        forEachAccepted(modifiers) { action, stack -> action.applyRitualToBlock(world, pos, side, radius, ritualModifiers, modifiers, stack) }
    }

    /**
     * Effects beyond the effect levels the modifiers allow are skipped, as the cauldron refused
     * them when they went in.
     */
    private inline fun forEachAccepted(modifiers: ModifiersEffect, block: (BrewAction, ItemStack) -> Unit) {
        for ((index, action) in actions.withIndex()) {
            if (action.augmentEffectLevels(modifiers.effectLevel)) {
                action.augmentEffectModifiers(modifiers)
                block(action, actionStacks[index])
            }
        }
    }
}
