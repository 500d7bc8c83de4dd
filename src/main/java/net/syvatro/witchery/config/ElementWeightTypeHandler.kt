package net.syvatro.witchery.config

import net.syvatro.witchery.util.ElementWeight

/**
 * Gson reads and writes the weight and the element itself, the element through the handler of
 * its own type.
 */
object ElementWeightTypeHandler : ConfigModule.TypeHandler<ElementWeight<*>> {
    override fun name(value: ElementWeight<*>) = "${value.weight} x ${value.element}"
}
