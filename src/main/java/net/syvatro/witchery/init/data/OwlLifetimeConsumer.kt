/*
 * Sets the lifetime of any owl passed to it to 300.
 */
package net.syvatro.witchery.init.data

import java.util.function.Consumer

import net.syvatro.witchery.entity.passive.EntityOwl

internal object OwlLifetimeConsumer : Consumer<EntityOwl> {
    override fun accept(t: EntityOwl) {
        t.lifetime = 300
    }
}
