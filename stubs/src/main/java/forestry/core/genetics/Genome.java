// Stand-in for the host's API (written from the project's callers): forestry.core.genetics.Genome.
package forestry.core.genetics;

import forestry.api.genetics.IAlleleSpecies;
import forestry.api.genetics.IChromosomeType;
import net.minecraft.item.ItemStack;

/** An organism's genes, stored in its stack's NBT. */
public abstract class Genome {
    /**
     * The species gene read straight from the stack. No species alleles are registered without
     * the genetics mod itself, so none can be resolved: always null.
     */
    public static IAlleleSpecies getSpeciesDirectly(ItemStack itemStack, IChromosomeType chromosomeType, boolean active) {
        return null;
    }
}
