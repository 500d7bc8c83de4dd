// Stand-in for the host's API (written from the project's callers): forestry.arboriculture.genetics.alleles.AlleleTreeSpecies.
package forestry.arboriculture.genetics.alleles;

import forestry.api.arboriculture.ITreeGenerator;

/** A tree species gene: its id and the generator of its trees. */
public class AlleleTreeSpecies implements forestry.api.genetics.IAlleleSpecies {
    private final String uid;
    private final ITreeGenerator generator;

    public AlleleTreeSpecies(String uid, ITreeGenerator generator) {
        this.uid = uid;
        this.generator = generator;
    }

    @Override public String getUID() { return uid; }

    public ITreeGenerator getGenerator() { return generator; }
}
