/*
 * Eight stroke directions, each with x/y parts of 0 or ±24 and an index in the order UP, UP_RIGHT,
 * RIGHT and so on round to UP_LEFT. byAngle maps an angle to a stroke, and get maps an index back
 * to its stroke.
 */
package net.syvatro.witchery.infusion.symbol

import java.util.Locale

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.PI

enum class BranchStroke(
    val x: Int,
    val y: Int,
    val index: Int
) {
    UP(0, 24, 0),
    DOWN(0, -24, 4),
    RIGHT(-24, 0, 2),
    LEFT(24, 0, 6),
    UP_RIGHT(-24, 24, 1),
    DOWN_LEFT(24, -24, 5),
    UP_LEFT(24, 24, 7),
    DOWN_RIGHT(-24, -24, 3);

    /**
     * The bit comes from the declaration order, not from index: UP is 1, DOWN 2, RIGHT 4 and so on
     * up to DOWN_RIGHT at 128, so strokes can be OR-ed into one set.
     */
    val mask: Int
        get() = 1 shl ordinal

    override fun toString(): String = name.toLowerCase(Locale.ROOT)

    companion object {
        @JvmField
        val VALUES = values()

        // Each stroke sits at the array position equal to its index, so get(s.index) returns s.
        private val INDEX_TO_STROKE = arrayOf(UP, UP_RIGHT, RIGHT, DOWN_RIGHT, DOWN, DOWN_LEFT, LEFT, UP_LEFT)

        @JvmStatic
        operator fun get(index: Int) = INDEX_TO_STROKE[index]

        /**
         * Picks the stroke for an angle in radians, split into eight 45-degree sectors.
         */
        @JvmStatic
        fun byAngle(angle: Double): BranchStroke {
            var direction = angle + 4.319689898685965
            if (direction < 0)
                direction += PI * 2
            else if (direction >= PI * 2)
                direction -= PI * 2

            // For angle 0, direction is about 4.32, which gives sector 5 and LEFT; sector 0 falls
            // to the else branch as UP_RIGHT.
            return when ((direction / (PI / 4)).toInt()) {
                1 -> RIGHT
                2 -> DOWN_RIGHT
                3 -> DOWN
                4 -> DOWN_LEFT
                5 -> LEFT
                6 -> UP_LEFT
                7 -> UP
                else -> UP_RIGHT
            }
        }
    }
}
