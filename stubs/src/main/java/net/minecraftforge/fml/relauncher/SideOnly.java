// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.SideOnly.
package net.minecraftforge.fml.relauncher;

/** Marks a member that exists on one side only (a marker here: nothing is stripped). */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({java.lang.annotation.ElementType.TYPE, java.lang.annotation.ElementType.FIELD, java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.CONSTRUCTOR, java.lang.annotation.ElementType.PACKAGE})
public @interface SideOnly {
    Side value();
}
