// Stand-in for the host's API (written from the project's callers): forestry.api.arboriculture.EnumTreeChromosome.
package forestry.api.arboriculture;

import java.util.Locale;

/** The gene slots of a tree's genome. */
public enum EnumTreeChromosome implements forestry.api.genetics.IChromosomeType {
    SPECIES, GROWTH, HEIGHT, FERTILITY, FRUITS, YIELD, PLANT, SAPPINESS, TERRITORY, EFFECT, MATURATION, GIRTH, FIREPROOF;

    @Override
    public String getName() { return name().toLowerCase(Locale.ENGLISH); }
}
