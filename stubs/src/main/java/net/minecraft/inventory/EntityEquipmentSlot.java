// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.EntityEquipmentSlot.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    ;
    public static enum Type {
        ;
    }

}
