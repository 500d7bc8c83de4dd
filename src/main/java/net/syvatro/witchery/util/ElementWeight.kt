/*
 * Pairs an element with an integer weight and treats two pairs as equal only when both the weight
 * and the element match.
 */
package net.syvatro.witchery.util

open class ElementWeight<out T> constructor(val weight: Int, val element: T) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementWeight<*>) return false

        return other.weight == weight && other.element == element
    }

    override fun hashCode(): Int {
        var result = weight
        // A null element adds 0, so weight 2 with a null element hashes to 62.
        result = 31 * result + (element?.hashCode() ?: 0)
        return result
    }
}
