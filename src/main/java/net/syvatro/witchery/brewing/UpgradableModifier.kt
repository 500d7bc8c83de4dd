package net.syvatro.witchery.brewing

/**
 * A level that upgrade ingredients raise, such as the strength or the duration of the next effect.
 * It starts at 0 and goes back to 0 when the effect modifiers are reset.
 */
class UpgradableModifier {
    var value = 0
        private set

    fun increase(amount: Int) {
        value += amount
    }

    fun reset() {
        value = 0
    }
}
