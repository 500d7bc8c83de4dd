package net.syvatro.witchery.brewing

import net.minecraft.util.text.translation.I18n

/**
 * Builds a brew's text from its name parts, in the order of the actions. As a name it gives one
 * line ("Splash Brew of Fire Resistance II"); otherwise it gives the tooltip, one line per effect
 * and modifier, each ending in a line break.
 */
@Suppress("DEPRECATION")
class BrewNameBuilder(private val isName: Boolean) {
    private val prefixes = mutableListOf<String>()
    private val effects = mutableListOf<Effect>()

    // Upgrades waiting for the next effect
    private var strength = 0
    private var duration = 0
    private var invert = false

    private var extent = 0
    private var linger = 0
    private var ceilingDecreased = false

    fun addPrefix(key: String) {
        prefixes += key
    }

    fun addEffect(key: String, invertedKey: String?) {
        effects += Effect(if (invert && invertedKey != null) invertedKey else key, strength, duration)
        strength = 0
        duration = 0
        invert = false
    }

    fun addModifiers(strength: Int, duration: Int, invert: Boolean, extent: Int, linger: Int, ceilingDecreased: Boolean) {
        this.strength += strength
        this.duration += duration
        this.invert = this.invert || invert
        this.extent += extent
        this.linger += linger
        this.ceilingDecreased = this.ceilingDecreased || ceilingDecreased
    }

    override fun toString(): String {
        val builder = StringBuilder()

        if (isName) {
            for (prefix in prefixes) {
                builder.append(I18n.translateToLocal(prefix)).append(' ')
            }

            builder.append(I18n.translateToLocal("brew.witchery.brew"))

            if (effects.isNotEmpty()) {
                builder.append(' ').append(I18n.translateToLocal("brew.witchery.of")).append(' ')
                builder.append(effects.joinToString(", ") { it.name() })
            }
        } else {
            for (effect in effects) {
                builder.append(effect.name())

                // Each duration upgrade shows as a plus sign, as potions show their longer forms.
                for (i in 0 until effect.duration) {
                    builder.append('+')
                }

                builder.append('\n')
            }

            if (extent > 0) {
                builder.append(I18n.translateToLocalFormatted("brew.witchery.extent", extent)).append('\n')
            }

            if (linger > 0) {
                builder.append(I18n.translateToLocalFormatted("brew.witchery.linger", linger)).append('\n')
            }

            if (ceilingDecreased) {
                builder.append(I18n.translateToLocal("brew.witchery.ceiling_decreased")).append('\n')
            }
        }

        return builder.toString()
    }

    private class Effect(val key: String, val strength: Int, val duration: Int) {
        /**
         * Strength 0 is level I and shows no numeral; strength 1 shows II.
         */
        fun name() = if (strength > 0)
            I18n.translateToLocal(key) + ' ' + I18n.translateToLocal("enchantment.level.${strength + 1}")
        else
            I18n.translateToLocal(key)
    }
}
