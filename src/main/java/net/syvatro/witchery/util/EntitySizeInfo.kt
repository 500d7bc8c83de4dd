package net.syvatro.witchery.util

import net.minecraft.entity.player.EntityPlayer
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.transformation.AlternateForm

/**
 * The size a player has in its current form, from the loaded alternate form stats; a form with
 * no stats has the standard player size.
 */
class EntitySizeInfo(player: EntityPlayer) {
	private val stats = AlternateFormStatManager.stats[player.extension.effectiveForm] ?: AlternateForm.Stats()

	val defaultWidth get() = stats.width
	val defaultHeight get() = stats.height
	val eyeHeight get() = stats.eyeHeight
}
