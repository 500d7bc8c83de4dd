// Stand-in for the host's API (written from the project's callers): forestry.api.arboriculture.EnumTreeChromosome.
package forestry.api.arboriculture;

public enum EnumTreeChromosome {
    ;
}
