/*
 * Lookup contract that can be used as both a Kotlin function and a Java Function.
 */
package net.syvatro.witchery.util

import java.util.function.Function

interface WitcheryRegistry<K, V> : (K?) -> V?, Function<K?, V?> {
    operator fun get(key: K?): V?

    fun getKey(value: V?): K?

    @JvmDefault
    override fun invoke(p1: K?): V? = get(p1)
    /**
     * invoke and apply both delegate to get, so implementations define only get and getKey.
     */
    @JvmDefault
    override fun apply(t: K?): V? = get(t)
}
