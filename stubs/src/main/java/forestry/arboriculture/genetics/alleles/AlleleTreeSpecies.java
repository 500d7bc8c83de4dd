// Stand-in for the host's API (written from the project's callers): forestry.arboriculture.genetics.alleles.AlleleTreeSpecies.
package forestry.arboriculture.genetics.alleles;

public class AlleleTreeSpecies {
}
