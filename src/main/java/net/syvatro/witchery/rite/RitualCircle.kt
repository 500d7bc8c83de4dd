/*
 * Holds a ritual circle as a glyph block and a size, and hands out one shared instance per pair
 * through a companion cache. Both get and deserialize go through that cache, so equal circles are
 * usually the same object. serialize writes the glyph's registry key under "Glyph" and the size
 * under "Size", and deserialize reads those same keys back.
 */
package net.syvatro.witchery.rite

import it.unimi.dsi.fastutil.ints.Int2ObjectMap
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap
import net.minecraft.block.Block
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.RegistryWrappers

class RitualCircle private constructor(val glyph: Block, val size: Int) {
	operator fun component1() = glyph

	operator fun component2() = size

	fun serialize(): NBTTagCompound = NBTTagCompound().apply {
		func_74778_a("Glyph", RegistryWrappers.BLOCKS.getKey(glyph).toString())
		func_74768_a("Size", size)
	}

	override fun equals(other: Any?) =
		this === other || other is RitualCircle && glyph == other.glyph && size == other.size

	override fun hashCode() = 31 * size + glyph.hashCode()

	companion object {
		// One shared instance per glyph and size
		private val CACHE = HashMap<Block, Int2ObjectMap<RitualCircle>>()

		@JvmStatic
		operator fun get(glyph: Block, size: Int) = with(CACHE.computeIfAbsent(glyph) { Int2ObjectOpenHashMap() }) {
			this[size] ?: RitualCircle(glyph, size).also { this[size] = it }
		}

		@JvmStatic
		fun deserialize(tag: NBTTagCompound) = get(
			RegistryWrappers.BLOCKS[ResourceLocation(tag.func_74779_i("Glyph"))]!!,
			tag.func_74762_e("Size")
		)
	}
}
