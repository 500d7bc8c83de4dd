package net.syvatro.witchery.brewing.action

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.BrewNamePart
import net.syvatro.witchery.brewing.EffectLevelCounter
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifierYield
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.brewing.RitualStatus

/**
 * What one ingredient does in the witch's cauldron. The brew is the list of actions in the order
 * their items went in; each hook is called in that order and does nothing unless the type needs it.
 *
 * createsSplash marks a dispersal, which makes the bottle a splash brew; createsLingering makes it
 * a lingering one. forcedColor sets the brew's colour.
 */
abstract class BrewAction @JvmOverloads constructor(
        val key: ItemKey,
        val serializer: BrewActionSerializer<*>,
        private val namePart: BrewNamePart?,
        val powerCost: Int,
        val createsSplash: Boolean = false,
        val createsLingering: Boolean = false,
        val forcedColor: EnumDyeColor? = null
) {
    /**
     * Lowers the bottling yield by this many steps.
     */
    var yieldModifier = 0

    /**
     * Items that undo this action when they go into the cauldron after it.
     */
    val nullifiers = mutableListOf<ItemKey>()

    /**
     * Hidden actions work but are left out of the brew book.
     */
    var hidden = false

    fun getNamePart() = namePart

    /**
     * Whether the same action may go in again before the next effect.
     */
    open fun getAllowMultiple() = false

    /**
     * Added to the 32 ticks a bottle takes to drink.
     */
    open fun getDrinkSpeedModifiers() = 0

    /**
     * A dispersal needs an effect to carry and only one may be chosen; lingering needs a splash
     * brew. Anything else may go in.
     */
    open fun canAdd(actionList: BrewActionList, isSplash: Boolean, isCauldronFull: Boolean, hasEffects: Boolean) = when {
        createsSplash -> hasEffects && !isSplash
        createsLingering -> isSplash
        else -> true
    }

    /**
     * Returns false when the brew has no room for this action's effect levels.
     */
    open fun augmentEffectLevels(levelCounter: EffectLevelCounter) = true

    open fun augmentEffectModifiers(effectModifiers: ModifiersEffect) {}

    open fun prepareYield(counter: ModifierYield) {
        counter.applyModifier(yieldModifier)
    }

    /**
     * Called with the item this action came from, before a ritual pulse.
     */
    open fun prepareRitual(ritualModifiers: ModifiersRitual, stack: ItemStack) {}

    open fun prepareSplashPotion(world: World, actionList: BrewActionList, impactModifiers: ModifiersImpact) {}

    /**
     * Whether adding this action starts the cauldron's ritual.
     */
    open fun triggersRitual() = false

    open fun isRitualTargetLocationValid(server: MinecraftServer, world: World, pos: BlockPos, target: BlockPos, dimension: Int, modifiers: ModifiersRitual) = true

    /**
     * One pulse of the ritual, run by the last action of the brew. An action that cannot drive a
     * ritual fails it.
     */
    open fun updateRitual(server: MinecraftServer, actionList: BrewActionList, world: World, position: BlockPos, ritualModifiers: ModifiersRitual, impactModifiers: ModifiersImpact, effectModifiers: ModifiersEffect): RitualStatus =
            RitualStatus.failure(RitualStatus.Failure.OTHER_FAILURE)

    open fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {}

    open fun applyToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, effectModifiers: ModifiersEffect, stack: ItemStack) {}

    open fun applyRitualToEntity(world: World, victim: EntityLivingBase, ritualModifiers: ModifiersRitual, modifiers: ModifiersEffect, stack: ItemStack) {}

    open fun applyRitualToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, ritualModifiers: ModifiersRitual, effectModifiers: ModifiersEffect, stack: ItemStack) {}
}
