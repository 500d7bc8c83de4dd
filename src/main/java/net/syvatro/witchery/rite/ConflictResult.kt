/*
 * Holds the outcome of a rite conflict check: one shared valid instance with no message, or a new
 * conflict or error result that carries its message.
 */
package net.syvatro.witchery.rite

class ConflictResult private constructor(val type: Type, val error: String?) {
    enum class Type {
        VALID,
        CONFLICTS,
        ERROR
    }

    companion object {
        private val VALID = ConflictResult(Type.VALID, null)

        @get:JvmName("valid")
        @JvmStatic
        val valid: ConflictResult
            get() = VALID

        @JvmStatic
        fun conflict(message: String) = ConflictResult(Type.CONFLICTS, message)

        @JvmStatic
        fun error(message: String) = ConflictResult(Type.ERROR, message)
    }
}
