// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper.
package net.minecraftforge.fml.common.asm.transformers.deobf;

public class FMLDeobfuscatingRemapper extends org.objectweb.asm.commons.Remapper {
}
