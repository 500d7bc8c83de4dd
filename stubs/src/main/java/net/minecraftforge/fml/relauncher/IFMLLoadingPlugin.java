// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.IFMLLoadingPlugin.
package net.minecraftforge.fml.relauncher;

public interface IFMLLoadingPlugin {
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public @interface MCVersion {
    }

}
