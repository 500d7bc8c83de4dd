/*
 * Pairs a block with a state-properties predicate and gives it value equality: blocks must match,
 * and predicates must be equal or serialize to the same JSON, with an empty JSON object and JSON
 * null treated alike.
 */
package net.syvatro.witchery.util

import net.minecraft.block.Block
import net.minecraft.world.loot.conditions.StatePropertiesPredicate

class BlockStatePredicate(val block: Block, properties: StatePropertiesPredicate = StatePropertiesPredicate.EMPTY) {
	var properties = properties
		get() = field ?: StatePropertiesPredicate.EMPTY
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other is BlockStatePredicate && other.block == block) {
			if (properties == other.properties) {
				return true
			}
			// An empty JSON object and JsonNull both count as having no properties
			val a = properties.toJsonElement()
			val b = other.properties.toJsonElement()

			return if ((a.isJsonObject && a.asJsonObject.size() == 0 || a.isJsonNull) && (b.isJsonObject && b.asJsonObject.size() == 0 || b.isJsonNull)) {
				true
			} else {
				a == b
			}
		}
		return false
	}

	override fun hashCode(): Int {
		var result = block.hashCode()
		val json = properties.toJsonElement()
		// Empty or null properties hash to 0, so hashCode agrees with equals, which treats both as
		// the same.
		result = 31 * result + if (json.isJsonNull || json.isJsonObject && json.asJsonObject.size() == 0) 0 else json.hashCode()
		return result
	}
}
