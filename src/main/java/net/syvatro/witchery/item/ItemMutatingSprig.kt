/*
 * When used on a block on the server, this item asks MutationManager for a matching pattern and
 * applies it. Matched blocks are processed into their replacements, and matched entities are
 * removed with their death sound and slime particles. The pattern's optional sound, particle and
 * column replacements follow. One BlockPattern cache serves both the lookup and the column scan,
 * and each successful use costs one durability point.
 */
package net.syvatro.witchery.item

import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.resources.MutationManager
import net.syvatro.witchery.util.ReflectiveLambdaGenerator
import net.syvatro.witchery.util.addNewParticles
import net.minecraft.block.state.pattern.BlockPattern
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ItemMutatingSprig : Item() {
	init {
		this.func_77625_d(1)
		this.func_77664_n()
		// With max damage 15, the sprig breaks on its 16th successful use.
		this.func_77656_e(15)
		this.func_77637_a(WitcheryGeneralItems.TAB)
	}
	
	override fun getForgeRarity(itemstack: ItemStack) = EnumRarity.UNCOMMON
	
	override fun onItemUseFirst(player: EntityPlayer, world: World, pos: BlockPos, side: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, hand: EnumHand): EnumActionResult {
		if (!world.field_72995_K) {
			// Passing false means that reading the cache does not load positions in unloaded
			// chunks.
			val blockCache = BlockPattern.func_181627_a(world, false)
			
			val match = MutationManager.findMutation(world, pos, blockCache)
			if (match != null) {
				match.blocks.forEach { (loc, replacement) ->
					replacement.process(world, loc)
				}
				
				match.entities.forEach { entity ->
					getDeathSound(entity)?.let {
						// Pitch is 0.4 divided by a random value from 0.8 to 1.2, so it ranges
						// from about 0.33 to 0.5.
						entity.func_184185_a(it, 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
					}
					
					world.addNewParticles(EnumParticleTypes.SLIME, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.0, 60, 3.0, 2.0)
					entity.func_70106_y()
				}
				
				match.pattern.sound?.let {
					world.func_184133_a(null, pos, it, SoundCategory.PLAYERS, 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
				}
				
				match.pattern.particle?.let {
					world.addNewParticles(it, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5, 0.0, 60, 3.0, 2.0)
				}
				
				match.pattern.postReplacements?.let {
					// Scan the column above the clicked block from the top of the range down
					for (i in it.range.reversed()) {
						val position = pos.func_177981_b(i)
						
						// The predicate reads blockCache, so any position the cache has already
						// loaded reports its state from before this use's replacements.
						if (it.predicate.test(blockCache[position])) {
							it.replacement.process(world, position)
							world.addNewParticles(EnumParticleTypes.SLIME, position.func_177958_n() + 0.5, position.func_177956_o().toDouble(), position.func_177952_p() + 0.5)
						}
					}
				}
				
				player.func_184586_b(hand).func_77972_a(1, player)
				return EnumActionResult.SUCCESS
			}
		}
		
		return EnumActionResult.PASS
	}
	
	companion object {
		/**
		 * Looks up an entity's death sound through a reflective getter. A null result skips the
		 * sound.
		 */
		private val getDeathSound = ReflectiveLambdaGenerator.getDeathSoundGetter()
	}
}
