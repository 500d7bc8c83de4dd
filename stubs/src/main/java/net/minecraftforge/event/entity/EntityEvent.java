// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.EntityEvent.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    public static class EntityConstructing extends net.minecraftforge.event.entity.EntityEvent {
    }

}
