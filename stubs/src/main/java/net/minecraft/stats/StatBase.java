// Stand-in for the host's API (written from the project's callers): net.minecraft.stats.StatBase.
package net.minecraft.stats;

import net.minecraft.util.text.ITextComponent;

/** A statistic, known by its id. */
public class StatBase {
    public final String statId;
    private final ITextComponent statName;

    public StatBase(String statIdIn, ITextComponent statNameIn) {
        this.statId = statIdIn;
        this.statName = statNameIn;
    }

    public ITextComponent getStatName() { return statName; }

    @Override public boolean equals(Object o) { return o instanceof StatBase && statId.equals(((StatBase) o).statId); }
    @Override public int hashCode() { return statId.hashCode(); }
    @Override public String toString() { return "Stat{id=" + statId + "}"; }
}
