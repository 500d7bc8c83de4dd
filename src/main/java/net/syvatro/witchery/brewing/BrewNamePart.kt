package net.syvatro.witchery.brewing

/**
 * One action's share of a brew's name: a prefix (the dispersal, "Splash") or an effect, whose
 * inverted key is used when an invert modifier came before it.
 */
open class BrewNamePart @JvmOverloads constructor(
        private val key: String?,
        private val invertedKey: String? = null,
        private val position: Position = Position.EFFECT
) {
    constructor(key: String, position: Position) : this(key, null, position)

    enum class Position {
        PREFIX, EFFECT
    }

    open fun applyTo(builder: BrewNameBuilder) {
        if (key == null) {
            return
        }

        when (position) {
            Position.PREFIX -> builder.addPrefix(key)
            Position.EFFECT -> builder.addEffect(key, invertedKey)
        }
    }
}
