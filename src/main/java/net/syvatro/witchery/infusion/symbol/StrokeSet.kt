/*
 * Bundles a symbol effect with its level, stroke sequence and default flag.
 */
package net.syvatro.witchery.infusion.symbol

class StrokeSet(
        val result: SymbolEffect,
        val level: Int,
        val strokes: StrokeArray,
        val isDefault: Boolean
)
