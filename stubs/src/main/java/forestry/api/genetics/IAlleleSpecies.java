// Stand-in for the host's API (written from the project's callers): forestry.api.genetics.IAlleleSpecies.
package forestry.api.genetics;

/** The species gene of an organism. */
public interface IAlleleSpecies {
    String getUID();
}
