// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.eventhandler.SubscribeEvent.
package net.minecraftforge.fml.common.eventhandler;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
