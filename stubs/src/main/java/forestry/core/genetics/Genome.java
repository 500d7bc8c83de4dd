// Stand-in for the host's API (written from the project's callers): forestry.core.genetics.Genome.
package forestry.core.genetics;

public abstract class Genome {
}
