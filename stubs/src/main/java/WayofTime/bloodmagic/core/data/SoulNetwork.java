// Stand-in for the host's API (written from the project's callers): WayofTime.bloodmagic.core.data.SoulNetwork.
package WayofTime.bloodmagic.core.data;

/** A player's life essence (LP) and the tier of the best blood orb bound to it. */
public class SoulNetwork {
    private int currentEssence;
    private int orbTier;

    public int getCurrentEssence() { return currentEssence; }

    public void setCurrentEssence(int currentEssence) { this.currentEssence = currentEssence; }

    public int getOrbTier() { return orbTier; }

    public void setOrbTier(int orbTier) { this.orbTier = orbTier; }

    /** Adds up to toAdd, never above maximum; returns what was added. */
    public int add(int toAdd, int maximum) {
        int newEssence = Math.min(currentEssence + toAdd, maximum);
        int added = Math.max(newEssence - currentEssence, 0);
        currentEssence += added;
        return added;
    }

    /** Takes the amount when the network holds it; returns what was taken (the amount or 0). */
    public int syphon(int amount) {
        if (amount <= 0 || currentEssence < amount) return 0;
        currentEssence -= amount;
        return amount;
    }
}
