// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.ReflectionHelper.
package net.minecraftforge.fml.relauncher;

public class ReflectionHelper {
}
