// Stand-in for the host's API (written from the project's callers): forestry.api.arboriculture.EnumVanillaWoodType.
package forestry.api.arboriculture;

public enum EnumVanillaWoodType {
    ;
}
