/*
 * Draws one element from a weighted list via Minecraft's WeightedRandom, and builds such lists
 * from ElementWeight entries.
 */
@file:JvmName("WeightedElementListsKt")

package net.syvatro.witchery.util

import net.minecraft.util.WeightedRandom
import java.util.Random

public infix fun <T: Any> List<WeightedElement<out T>>.getWeighted(random: Random): T? {
    // Empty lists yield null instead of reaching WeightedRandom.
    if (isEmpty()) {
        return null
    }

    return WeightedRandom.getRandomItem(random, this).data.element
}

public fun <T: Any> List<ElementWeight<T>>.toWeightedList(): List<WeightedElement<T>> = map(::WeightedElement)
