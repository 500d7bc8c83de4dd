/*
 * Finds sapling fumes for a Forestry tree item. It goes from the species allele to its tree
 * definition, then reflectively reads that definition's vanilla wood type, whose metadata picks
 * the vanilla sapling entry.
 */
package net.syvatro.witchery.integration

import forestry.api.arboriculture.EnumTreeChromosome
import forestry.api.arboriculture.EnumVanillaWoodType
import forestry.arboriculture.genetics.TreeDefinition
import forestry.arboriculture.genetics.alleles.AlleleTreeSpecies
import forestry.core.genetics.Genome
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.init.WitcheryWoodTypes

class ForestryIntegration : WitcheryIntegration("forestry") {
    override fun getByProduct(stack: ItemStack): Item? {
        // A null at any step falls back to the base integration.
        return IntegrateForestry.getByProduct(stack) ?: super.getByProduct(stack)
    }

    private object IntegrateForestry {
        fun getByProduct(stack: ItemStack): Item? = Genome.getSpeciesDirectly(stack, EnumTreeChromosome.SPECIES, true)
            .let { it as? AlleleTreeSpecies }
            ?.generator
            ?.let { (it as? TreeDefinition)?.let(woodTypeField::get)
                as? EnumVanillaWoodType }
            ?.let { WitcheryWoodTypes.saplingFumes[ItemKey[Blocks.SAPLING, it.metadata]] }

        /**
         * Resolved once on first use of the object; getDeclaredField throws if the field is
         * missing.
         */
        private val woodTypeField = TreeDefinition::class.java
            .getDeclaredField("woodType")
            .apply { isAccessible = true }
    }
}
