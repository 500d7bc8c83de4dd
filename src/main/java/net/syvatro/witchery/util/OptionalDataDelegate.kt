/*
 * Property delegate over an entity's DataParameter holding a Guava Optional, exposed as a nullable
 * value: an absent Optional reads as null, and assigning null stores Optional.absent().
 */
package net.syvatro.witchery.util

import com.google.common.base.Optional
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.minecraft.entity.Entity
import net.minecraft.network.datasync.DataParameter

class OptionalDataDelegate<T>(private val key: DataParameter<Optional<T>>) : ReadWriteProperty<Entity, @UnsafeVariance T?> {
	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: Entity, property: KProperty<*>) = thisRef.dataManager.get(key).orNull()
	override fun setValue(thisRef: Entity, property: KProperty<*>, value: @UnsafeVariance T?) {
		thisRef.dataManager.set(key, Optional.fromNullable(value))
	}
}
