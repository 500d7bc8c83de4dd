// Stand-in for the host's API (written from the project's callers): forestry.api.arboriculture.ITreeGenerator.
package forestry.api.arboriculture;

/** Grows the trees of a species. */
public interface ITreeGenerator {
}
