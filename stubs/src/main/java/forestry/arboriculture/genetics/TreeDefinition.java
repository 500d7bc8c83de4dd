// Stand-in for the host's API (written from the project's callers): forestry.arboriculture.genetics.TreeDefinition.
package forestry.arboriculture.genetics;

import forestry.api.arboriculture.EnumVanillaWoodType;

/** The tree species, each with the wood it grows (only the game's own trees are modelled here). */
public enum TreeDefinition implements forestry.api.arboriculture.ITreeGenerator {
    Oak(EnumVanillaWoodType.OAK),
    Spruce(EnumVanillaWoodType.SPRUCE),
    Birch(EnumVanillaWoodType.BIRCH),
    Jungle(EnumVanillaWoodType.JUNGLE),
    AcaciaVanilla(EnumVanillaWoodType.ACACIA),
    DarkOak(EnumVanillaWoodType.DARK_OAK);

    private final EnumVanillaWoodType woodType;

    TreeDefinition(EnumVanillaWoodType woodType) { this.woodType = woodType; }
}
