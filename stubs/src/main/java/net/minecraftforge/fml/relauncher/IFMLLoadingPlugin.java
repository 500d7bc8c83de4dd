// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.IFMLLoadingPlugin.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

/** A coremod's entry point, named by the FMLCorePlugin attribute of its jar's manifest. */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    /** Gets "mcLocation", "coremodList", "runtimeDeobfuscationEnabled" and "coremodLocation" (the mod's file). */
    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();

    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
    public @interface MCVersion {
        String value();
    }
}
