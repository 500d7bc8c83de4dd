// Stand-in for the host's API (written from the project's callers): net.minecraft.item.EnumAction.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT, DRINK, BLOCK, BOW
}
