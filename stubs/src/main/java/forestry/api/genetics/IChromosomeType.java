// Stand-in for the host's API (written from the project's callers): forestry.api.genetics.IChromosomeType.
package forestry.api.genetics;

/** One gene slot of a genome. */
public interface IChromosomeType {
    String getName();
}
