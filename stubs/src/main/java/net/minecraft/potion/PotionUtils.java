// Stand-in for the host's API (written from the project's callers): net.minecraft.potion.PotionUtils.
package net.minecraft.potion;

public class PotionUtils {
}
