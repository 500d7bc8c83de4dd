package net.minecraft.world.loot.conditions

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.IBlockState
import net.minecraft.util.JsonUtils

/**
 * Tests a block state's properties by name, as written in JSON:
 * {"age": "7", "level": {"min": "1", "max": "3"}}. A value is matched exactly, a range by its
 * bounds (either may be left out, both included). A state whose block lacks a named property, or
 * whose property can't read the value given, doesn't match.
 */
class StatePropertiesPredicate private constructor(private val matchers: List<Matcher>) {
    fun matches(state: IBlockState) = matchers.all { it.matches(state) }

    /**
     * The JSON form read by deserializeProperties; JsonNull for the empty predicate.
     */
    fun toJsonElement(): JsonElement {
        if (matchers.isEmpty()) {
            return JsonNull.INSTANCE
        }

        val json = JsonObject()
        matchers.forEach { json.add(it.name, it.toJsonElement()) }
        return json
    }

    override fun equals(other: Any?) = other is StatePropertiesPredicate && other.matchers == matchers

    override fun hashCode() = matchers.hashCode()

    override fun toString() = toJsonElement().toString()

    abstract class Matcher(val name: String) {
        fun matches(state: IBlockState): Boolean {
            val property = state.block.blockState.getProperty(name) ?: return false
            return test(state, property)
        }

        abstract fun test(state: IBlockState, property: IProperty<*>): Boolean

        abstract fun toJsonElement(): JsonElement

        override fun equals(other: Any?) = other is Matcher && other.name == name && other.toJsonElement() == toJsonElement()

        override fun hashCode() = 31 * name.hashCode() + toJsonElement().hashCode()
    }

    private class ExactMatcher(name: String, private val value: String) : Matcher(name) {
        override fun test(state: IBlockState, property: IProperty<*>): Boolean {
            val expected = property.parseValue(value).orNull() ?: return false
            return state.properties[property] == expected
        }

        override fun toJsonElement() = JsonPrimitive(value)
    }

    private class RangedMatcher(name: String, private val min: String?, private val max: String?) : Matcher(name) {
        @Suppress("UNCHECKED_CAST")
        override fun test(state: IBlockState, property: IProperty<*>): Boolean {
            val value = state.properties[property] as Comparable<Any>? ?: return false

            if (min != null) {
                val bound = property.parseValue(min).orNull() ?: return false

                if (value < bound) {
                    return false
                }
            }

            if (max != null) {
                val bound = property.parseValue(max).orNull() ?: return false

                if (value > bound) {
                    return false
                }
            }

            return true
        }

        override fun toJsonElement() = JsonObject().apply {
            min?.let { addProperty("min", it) }
            max?.let { addProperty("max", it) }
        }
    }

    companion object {
        @JvmField
        val EMPTY = StatePropertiesPredicate(emptyList())

        /**
         * Null, JsonNull or an empty object give EMPTY. Any other value must be an object whose
         * entries are plain values or {"min", "max"} objects.
         */
        @JvmStatic
        fun deserializeProperties(element: JsonElement?): StatePropertiesPredicate {
            if (element == null || element.isJsonNull) {
                return EMPTY
            }

            val json = JsonUtils.getJsonObject(element, "properties")
            val matchers = json.entrySet().map { (name, value) ->
                when {
                    value.isJsonPrimitive -> ExactMatcher(name, value.asString)
                    value.isJsonObject -> {
                        val range = value.asJsonObject
                        RangedMatcher(name, range["min"]?.takeUnless { it.isJsonNull }?.asString, range["max"]?.takeUnless { it.isJsonNull }?.asString)
                    }
                    else -> throw JsonSyntaxException("Expected property $name to be a value or a range, was $value")
                }
            }

            return if (matchers.isEmpty()) EMPTY else StatePropertiesPredicate(matchers)
        }
    }
}
