// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.item.EntityBoat.
package net.minecraft.entity.item;

public class EntityBoat extends net.minecraft.entity.Entity {
    public static enum Status {
        ;
    }

    public static enum Type {
        ;
    }

}
