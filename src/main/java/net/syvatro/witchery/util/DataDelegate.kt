/*
 * Lets an Entity property be declared with `by`, so that reads and writes go to the given
 * DataParameter in the entity's data manager rather than to a field.
 */
package net.syvatro.witchery.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.minecraft.entity.Entity
import net.minecraft.network.datasync.DataParameter

class DataDelegate<out T>(private val key: DataParameter<T>) : ReadWriteProperty<Entity, @UnsafeVariance T> {
	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: Entity, property: KProperty<*>) = thisRef.dataManager.get(key) as T
	override fun setValue(thisRef: Entity, property: KProperty<*>, value: @UnsafeVariance T) {
		thisRef.dataManager.set(key, value)
	}
}
