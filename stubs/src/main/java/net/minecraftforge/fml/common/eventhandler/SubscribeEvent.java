// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.eventhandler.SubscribeEvent.
package net.minecraftforge.fml.common.eventhandler;

/** Marks an event handler: a method with one parameter, the event type it handles. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;

    boolean receiveCanceled() default false;
}
