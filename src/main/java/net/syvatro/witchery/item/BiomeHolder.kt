/*
 * Default interface methods that store a biome's registry name as text under the "Biome" key of an
 * ItemStack's tag, and read it back through RegistryWrappers.BIOMES. A read falls back to
 * Biomes.field_76788_q when the stack has no tag or the stored name is not in the registry. A
 * write uses the same fallback when given a null biome.
 */
package net.syvatro.witchery.item

import net.minecraft.init.Biomes
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.biome.Biome
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.getOrCreateTag
interface BiomeHolder {
    @JvmDefault
    fun getBiome(stack: ItemStack): Biome {
        val compound = stack.func_77978_p()
        if (compound != null) {
            RegistryWrappers.BIOMES[ResourceLocation(compound.func_74779_i("Biome"))]?.also {
                return it
            }
        }

        return Biomes.field_76788_q
    }

    @JvmDefault
    fun setBiome(stack: ItemStack, biome: Biome?) {
        val tag = stack.getOrCreateTag()
        tag.func_74778_a("Biome", (biome ?: Biomes.field_76788_q).registryName.toString())
    }
}
