// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.CapabilityInject.
package net.minecraftforge.common.capabilities;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface CapabilityInject {
}
