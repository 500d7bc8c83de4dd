package net.syvatro.witchery.brewing.action.effect

/**
 * Lets an effect draw a picture of the given size at height y of its brew book page.
 */
fun interface DrawCallback {
    operator fun invoke(y: Int, width: Int, height: Int)
}
