package net.syvatro.witchery.util

import java.util.Random
import net.minecraft.util.WeightedRandom

/**
 * An ElementWeight as an entry of WeightedRandom, which draws it in proportion to its weight.
 */
class WeightedElement<out T>(val data: ElementWeight<T>) : WeightedRandom.Item(data.weight)

/**
 * An empty list returns null without calling getRandomItem.
 */
fun <T> List<WeightedElement<out T>>.getWeighted(random: Random) =
		if (isEmpty()) null else (WeightedRandom.getRandomItem(random, this) as WeightedElement<out T>).data.element

fun <T> List<ElementWeight<out T>>.toWeightedList() = map { WeightedElement(it) }
