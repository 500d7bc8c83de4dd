// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.PotionEffect.
package net.minecraft.potion;

public class PotionEffect implements java.lang.Comparable<net.minecraft.potion.PotionEffect> {
    public int compareTo(PotionEffect o) { throw new UnsupportedOperationException(); }

}
