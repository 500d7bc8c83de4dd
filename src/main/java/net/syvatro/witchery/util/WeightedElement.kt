package net.syvatro.witchery.util

import java.util.Random
import net.minecraft.util.WeightedRandom

/**
 * An empty list returns null without calling getRandomItem.
 */
fun <T> List<WeightedElement<out T>>.getWeighted(random: Random) =
		if (isEmpty()) null else (WeightedRandom.getRandomItem(random, this) as WeightedElement<out T>).data.element

fun <T> List<ElementWeight<out T>>.toWeightedList() = map { WeightedElement(it) }
