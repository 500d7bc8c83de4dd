// Stand-in for the host's API (written from the project's callers): biomesoplenty.api.enums.BOPTrees.
package biomesoplenty.api.enums;

/** The mod's tree kinds; a sapling's metadata is its tree's ordinal within its sapling block. */
public enum BOPTrees {
    YELLOW_AUTUMN, ORANGE_AUTUMN, BAMBOO, MAGIC, UMBRAN, DEAD, FIR, ETHEREAL, ORIGIN, PINK_CHERRY, WHITE_CHERRY, MAPLE,
    HELLBARK, FLOWERING, JACARANDA, SACRED_OAK, MANGROVE, PALM, REDWOOD, WILLOW, PINE, MAHOGANY, EBONY, EUCALYPTUS
}
