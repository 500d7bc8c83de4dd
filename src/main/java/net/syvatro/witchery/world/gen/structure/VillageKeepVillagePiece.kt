/*
 * Builds one banner design for a village keep from its position and the world seed, then handles
 * the keep's data markers: it spawns a prisoner and guards, fills a gear chest with decorated
 * items and places the banner. The first handleDataMarker call on an instance fills the shared
 * stack with patterns and sets initialized, so every later marker on the same instance reuses that
 * design. Chest items and guard off-hand items get a copy of the stack's tag, with the stack's
 * damage written as the base value. Marker names ending in "Guards" set how many guards appear at
 * that marker.
 */
package net.syvatro.witchery.world.gen.structure

import java.util.Random

import net.minecraft.entity.monster.EntityVindicator
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.tileentity.BannerPattern
import net.minecraft.tileentity.BannerPattern.*
import net.minecraft.tileentity.TileEntityBanner
import net.minecraft.tileentity.TileEntityChest
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.structure.StructureBoundingBox
import net.minecraft.world.gen.structure.StructureVillagePieces
import net.syvatro.witchery.init.WitcheryEntities

class VillageKeepVillagePiece : WitcheryVillagePiece {
	companion object {
		/**
		 * The helper draws colour indices from here for light layers; DARK_COLORS supplies layers
		 * appended with dark = true.
		 */
		internal val LIGHT_COLORS = intArrayOf(2, 4, 5)
		internal val DARK_COLORS = intArrayOf(7, 8, 15)
		
		private val MAIN_PATTERNS = arrayOf(
				CROSS,
				STRIPE_DOWNLEFT,
				STRIPE_DOWNRIGHT,
				STRIPE_MIDDLE,
				STRIPE_CENTER,
				STRAIGHT_CROSS
		)
	}
	
	var initialized: Boolean = false
	val stack = ItemStack(Items.field_179564_cE)
	val random = Random()
	
	override val structureLocation = ResourceLocation("witchery", "village/village_keep")
	
	override fun handleDataMarker(function: String, position: BlockPos, world: WorldServer, random: Random, box: StructureBoundingBox) {
		if (!initialized) {
			// The banner design is derived from the keep's position and the world seed
			val keepX = ((box.field_78897_a + box.field_78893_d) / 2 - 256) shl 1
			val keepZ = ((box.field_78896_c + box.field_78892_f) / 2 - 256) shr 8
			// Example: X values 100 and 120 give (110 - 256) shl 1 = -292, and Z values 300 and
			// 340 give (320 - 256) shr 8 = 0, so the OR gives a seed of -292.
			val seed = (keepX or keepZ).toLong()
			// The Random parameter shadows the field, so this reseeds the Random that was passed
			// in, and the draws below depend only on the keep's position and the world seed.
			random.setSeed(seed xor (seed shl 30) xor world.func_72905_C())
			
			val list = NBTTagList()
			
			fun BannerPattern.append(dark: Boolean = false) {
				val compound = NBTTagCompound()
				
				compound.func_74778_a("Pattern", this.func_190993_b())
				compound.func_74768_a("Color", if (dark) DARK_COLORS[random.nextInt(3)] else LIGHT_COLORS[random.nextInt(3)])
				
				list.func_74742_a(compound)
			}
			
			stack.func_77964_b(random.nextInt(16))
			
			// A draw of 2 adds no gradient, so a design has one to four layers: an optional
			// gradient, one or two dark main patterns (the second may repeat the first), and an
			// optional centre motif.
			when (random.nextInt(3)) {
				0 -> GRADIENT.append()
				
				1 -> GRADIENT_UP.append()
			}
			
			MAIN_PATTERNS[random.nextInt(MAIN_PATTERNS.size)].append(true)
			
			if (random.nextBoolean()) {
				MAIN_PATTERNS[random.nextInt(MAIN_PATTERNS.size)].append(true)
			}
			
			when (random.nextInt(3)) {
				0 -> RHOMBUS_MIDDLE.append()
				
				1 -> CIRCLE_MIDDLE.append()
			}
			
			stack.func_190925_c("BlockEntityTag").func_74782_a("Patterns", list)
			initialized = true
		}
		
		// Copies the keep banner's patterns onto this stack, with the banner's damage as the base colour
		fun ItemStack.setBanner() {
			val compound = stack.func_77978_p()?.func_74737_b()
			
			compound?.func_74775_l("BlockEntityTag")?.func_74768_a("Base", stack.func_77952_i())
			func_77982_d(compound)
		}
		
		when (function) {
			"Prisoner" -> {
				val prisoner = EntityVindicator(world)
				
				prisoner.func_180482_a(world.func_175649_E(position), null)
				prisoner.func_110163_bv()
				
				prisoner.func_70012_b(position.func_177958_n() + 0.5, position.func_177956_o().toDouble(), position.func_177952_p() + 0.5, 0f, 0f)
				prisoner.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a)
				
				world.func_72838_d(prisoner)
			}
			
			"GearChest" -> (world.func_175625_s(position.func_177977_b()) as? TileEntityChest)?.let { tile ->
				tile.func_184281_d(null)
				
				// Every slot of the chest below the marker is checked, and only items of the same
				// kind that guards hold in the off hand receive the banner.
				for (slot in 0 until tile.func_70302_i_()) {
					val item = tile.func_70301_a(slot)
					
					if(item.func_77973_b() == Items.field_185159_cQ) {
						item.setBanner()
					}
				}
			}
			
			"Banner" -> (world.func_175625_s(position.func_177977_b()) as? TileEntityBanner)?.func_175112_a(stack, false)
		}
		
		// A name that ends in Guards but is not listed gives a count of zero, so no guards spawn.
		if (function.endsWith("Guards")) {
			val guardCount = when (function) {
				"BaseGuards" -> 3
				
				"MoreGuards" -> 5
				
				"LessGuards" -> 1
				
				else -> 0
			}
			
			repeat(guardCount) {
				WitcheryEntities.VILLAGE_GUARD.create(world)?.let { guard ->
					guard.func_180482_a(world.func_175649_E(position), null)
					guard.func_110163_bv()
					guard.func_70012_b(position.func_177958_n() + 0.5, position.func_177956_o().toDouble(), position.func_177952_p() + 0.5, 0f, 0f)
					
					// Each guard has a four in five chance of holding the banner item in the off
					// hand.
					if(random.nextInt(5) != 0) {
						guard.func_184611_a(EnumHand.OFF_HAND, ItemStack(Items.field_185159_cQ).apply { setBanner() })
					}

					world.func_72838_d(guard)
				}
			}
		}
	}
	
	constructor(start: StructureVillagePieces.Start?,
	            box: StructureBoundingBox?,
	            facing: EnumFacing?,
	            type: Int) : super(start, box, facing, type)
	
	constructor() : this(null, null, null, 0)
}
