package net.syvatro.witchery.brewing

/**
 * The name share of a modifier action: strength and duration upgrades and the invert modifier
 * count towards the next effect named, extent and linger towards the whole brew.
 */
class BrewNamePartModifier(
        private val strength: Int = 0,
        private val duration: Int = 0,
        private val invert: Boolean = false,
        private val extent: Int = 0,
        private val linger: Int = 0,
        private val ceilingDecreased: Boolean = false
) : BrewNamePart(null) {
    override fun applyTo(builder: BrewNameBuilder) {
        builder.addModifiers(strength, duration, invert, extent, linger, ceilingDecreased)
    }
}
