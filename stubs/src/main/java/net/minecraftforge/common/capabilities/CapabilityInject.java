// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.CapabilityInject.
package net.minecraftforge.common.capabilities;

/**
 * On a static Capability field (or a static method taking one): it is given the capability for
 * the named type once that type is registered with CapabilityManager.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({java.lang.annotation.ElementType.FIELD, java.lang.annotation.ElementType.METHOD})
public @interface CapabilityInject {
    Class<?> value();
}
