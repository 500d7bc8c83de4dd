// Stand-in for the host's API (written from the project's callers): net.minecraft.item.EnumRarity.
package net.minecraft.item;

public enum EnumRarity {
    ;
}
