// Stand-in for the host's API (written from the project's callers): net.minecraftforge.oredict.DyeUtils.
package net.minecraftforge.oredict;

public class DyeUtils {
}
