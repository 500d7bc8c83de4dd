package net.syvatro.witchery.brewing

/**
 * How many steps the brew lowers the bottling yield; each action adds its own yield modifier, so a
 * higher value gives fewer bottles per cauldron.
 */
class ModifierYield(var yieldModification: Int) {
    fun applyModifier(amount: Int) {
        yieldModification += amount
    }
}
