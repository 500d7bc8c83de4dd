// Stand-in for the host's API (written from the project's callers): forestry.api.arboriculture.EnumVanillaWoodType.
package forestry.api.arboriculture;

/** The game's own woods; the metadata is the game's wood metadata. */
public enum EnumVanillaWoodType {
    OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

    public int getMetadata() { return ordinal(); }
}
