// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper.
package net.minecraftforge.fml.common.asm.transformers.deobf;

/**
 * Maps the game's obfuscated names to the names the game runs with. The stand-in's classes are
 * declared with their MCP and SRG names already, so every mapping is the identity.
 */
public class FMLDeobfuscatingRemapper extends org.objectweb.asm.commons.Remapper {
    public static final FMLDeobfuscatingRemapper INSTANCE = new FMLDeobfuscatingRemapper();

    private FMLDeobfuscatingRemapper() { }

    @Override public String map(String typeName) { return typeName; }

    public String unmap(String typeName) { return typeName; }

    @Override public String mapMethodName(String owner, String name, String desc) { return name; }

    @Override public String mapFieldName(String owner, String name, String desc) { return name; }
}
