// Stand-in for the host's API (written from the project's callers): forestry.arboriculture.genetics.TreeDefinition.
package forestry.arboriculture.genetics;

public enum TreeDefinition {
    ;
}
