// Stand-in for the host's API (written from the project's callers): net.minecraft.launchwrapper.IClassTransformer.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
}
