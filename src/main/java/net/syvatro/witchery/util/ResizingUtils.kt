/*
 * Computes a player's width, height and eye height from EntitySizeInfo, and resizes entities
 * through setter handles from ReflectiveLambdaGenerator. The three handles are fetched once, when
 * the object is initialised. resize sets width and height first, then calls the zombie's or
 * ageable's scale setter with 1.0.
 */
package net.syvatro.witchery.util

import kotlin.jvm.JvmStatic
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityAgeable
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.player.EntityPlayer

object ResizingUtils {
	private val entitySetSize: ReflectiveLambdaGenerator.Size
	private val zombieMultiplySize: ReflectiveLambdaGenerator.Scale
	private val ageableSetScale: ReflectiveLambdaGenerator.Scale

	init {
		entitySetSize = ReflectiveLambdaGenerator.getSizeMethod()
		zombieMultiplySize = ReflectiveLambdaGenerator.getScaleMethod(EntityZombie::class.java, "multiplySize", "func_146069_a")
		ageableSetScale = ReflectiveLambdaGenerator.getScaleMethod(EntityAgeable::class.java, "setScale", "func_98055_j")
	}

	@JvmStatic
	fun getPlayerWidth(player: EntityPlayer): Float {
		var width = EntitySizeInfo(player).defaultWidth
		if (player.isPlayerSleeping) {
			// A sleeping player gets a third of the default width, so 0.6 becomes 0.2.
			width /= 3.0f
		}
		return width
	}

	@JvmStatic
	fun getPlayerHeight(player: EntityPlayer): Float {
		var height = EntitySizeInfo(player).defaultHeight
		// Only the first matching state applies, in this order. Elytra flight turns 1.8 into 0.6,
		// sleeping turns it into 0.2, and sneaking into 1.65.
		if (player.isElytraFlying) {
			height /= 3.0f
		} else if (player.isPlayerSleeping) {
			height /= 9.0f
		} else if (player.isSneaking) {
			height *= 11.0f / 12.0f
		}

		return height
	}

	@JvmStatic
	fun getPlayerEyeHeight(player: EntityPlayer, eyeHeight: Float): Float {
		// Only a size below the default eye height replaces the given one
		val info = EntitySizeInfo(player)
		// With an info eye height of 0.8 the result is 0.8; with 1.7 the caller's eyeHeight is
		// returned unchanged.
		return if (info.eyeHeight >= 1.62f) eyeHeight else info.eyeHeight
	}


	@JvmStatic
	fun setSize(entity: Entity, width: Float, height: Float) = entity.resize(width, height)

	@JvmStatic
	fun Entity.resize(width: Float, height: Float) {
		entitySetSize.invoke(this, width, height)

		if (this is EntityZombie) {
			zombieMultiplySize.invoke(this, 1.0f)
		} else if (this is EntityAgeable) {
			ageableSetScale.invoke(this, 1.0f)
		}
	}
}
