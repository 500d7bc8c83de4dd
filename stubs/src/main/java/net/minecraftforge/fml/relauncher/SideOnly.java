// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.SideOnly.
package net.minecraftforge.fml.relauncher;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SideOnly {
}
