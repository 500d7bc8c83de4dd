/*
 * Edible item that advances the eater's vampire transformation on the server, or feeds it blood
 * once the vampire level reaches 10.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumRarity
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.util.extension

class ItemLilithsBlood : ItemSimpleEdible() {
	override fun use(world: World, entity: EntityLivingBase) {
		// On the client, and for entities that are not players, nothing happens. Changes are
		// flagged through markChanged on the player extension.
		if (!world.field_72995_K && entity is EntityPlayer) {
			val playerEx = entity.extension
			
			val transformation = playerEx.getTransformation(WitcheryTransformations.VAMPIRE)
			if (transformation.level >= 10) {
				transformation.drinkHumanBlood(2000)
				playerEx.markChanged()
			} else if (transformation.levelUp()) {
				playerEx.markChanged()
			}
		}
	}
	
	override fun getForgeRarity(stack: ItemStack) = EnumRarity.RARE
}
