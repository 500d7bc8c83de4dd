// Stand-in for the host's API (written from the project's callers): net.minecraft.launchwrapper.IClassTransformer.
package net.minecraft.launchwrapper;

/** Rewrites a class's bytes as it is loaded (name: the class's name as stored; transformedName: its readable name). */
public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
