/*
 * Builds the model twice, with false for default arms and true for slim arms, and picks a texture
 * name and a model for each entity by its skin type.
 */
package net.syvatro.witchery.client.renderer.entity.model

import net.minecraft.client.entity.AbstractClientPlayer
import net.minecraft.client.model.ModelBiped
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.inventory.EntityEquipmentSlot

class ArmorModelSet<T : ModelBiped>(private val prefix: String, modelConstructor: (Boolean) -> T) {
	private val defaultModel = modelConstructor(false)
	private val slimModel = modelConstructor(true)
	
	/**
	 * Legs share one texture name; other slots append the skin type, or "default" for non-players,
	 * so prefix "robe" on a slim player gives "robe_slim".
	 */
	fun getTexture(slot: EntityEquipmentSlot, entity: Entity) =
		when (slot) {
			EntityEquipmentSlot.LEGS -> "${prefix}_legs"
			
			else -> "${prefix}_${(entity as? AbstractClientPlayer)?.skinType ?: "default"}"
		}
	
	fun getModel(entity: EntityLivingBase) =
		if (entity is AbstractClientPlayer && entity.skinType == "slim") {
			slimModel
		} else {
			defaultModel
		} as T
}
