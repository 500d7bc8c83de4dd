package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.BrewNamePart
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.brewing.RitualStatus
import net.syvatro.witchery.brewing.action.BrewActionList

/**
 * What an effect action does to the entities and blocks its brew reaches. The four keys, when set
 * from JSON, replace the default translation keys.
 */
abstract class BrewEffect(val serializer: BrewEffectSerializer<*>) {
    var nameKey: String? = null
    var descriptionKey: String? = null
    var invertedNameKey: String? = null
    var invertedDescriptionKey: String? = null

    /**
     * Whether an invert modifier before this effect changes it.
     */
    open val isInvertible: Boolean
        get() = false

    fun getKey(description: Boolean, inverted: Boolean): String {
        val key = when {
            description && inverted -> invertedDescriptionKey
            description -> descriptionKey
            inverted -> invertedNameKey
            else -> nameKey
        }

        return key ?: getDefaultKey(description, inverted)
    }

    /**
     * "brew.<namespace>.<path>" of the serializer's id, with ".inverted" for the inverted form; the
     * description is read from the same key with a suffix.
     */
    protected open fun getDefaultKey(description: Boolean, inverted: Boolean): String {
        val id = BrewEffectSerializer.REGISTRY.getKey(serializer)
        val key = if (id == null) "brew.witchery.null" else "brew.${id.func_110624_b()}.${id.func_110623_a()}"
        return if (inverted) "$key.inverted" else key
    }

    open fun augmentName(namePart: BrewNamePart) = namePart

    open fun triggersRitual() = false

    open fun prepareSplashPotion(world: World, actionList: BrewActionList, impactModifiers: ModifiersImpact) {}

    open fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {}

    open fun applyToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, effectModifiers: ModifiersEffect, stack: ItemStack) {}

    /**
     * A ritual acts on an entity as a splash would.
     */
    open fun applyRitualToEntity(world: World, victim: EntityLivingBase, ritualModifiers: ModifiersRitual, modifiers: ModifiersEffect, stack: ItemStack) {
        applyToEntity(world, victim, modifiers, stack)
    }

    open fun applyRitualToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, ritualModifiers: ModifiersRitual, effectModifiers: ModifiersEffect, stack: ItemStack) {
        applyToBlock(world, pos, side, radius, effectModifiers, stack)
    }

    open fun isRitualTargetLocationValid(server: MinecraftServer, world: World, pos: BlockPos, target: BlockPos, dimension: Int, modifiers: ModifiersRitual) = true

    /**
     * Only effects that trigger a ritual drive one; any other fails it.
     */
    open fun updateRitual(server: MinecraftServer, actionList: BrewActionList, world: World, position: BlockPos, ritualModifiers: ModifiersRitual, impactModifiers: ModifiersImpact, effectModifiers: ModifiersEffect): RitualStatus =
            RitualStatus.failure(RitualStatus.Failure.OTHER_FAILURE)

    /**
     * Draws this effect's own extras on a brew book page, below its text; none by default.
     */
    open fun drawPage(page: Int, y: Int, callback: DrawCallback) {}
}
