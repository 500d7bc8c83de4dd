/*
 * Wraps a Kotlin function as a Java ToIntFunction, and the function's result must be a Number.
 */
package net.syvatro.witchery.client.gui.book

import java.util.function.ToIntFunction

internal class ToIntFunctionAdapter(private val function: (Any?) -> Any?) : ToIntFunction<Any?> {
    override fun applyAsInt(value: Any?): Int = (function.invoke(value) as Number).toInt()
}
