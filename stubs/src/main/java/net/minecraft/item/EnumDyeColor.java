// Stand-in for the host's API (written from the project's callers): net.minecraft.item.EnumDyeColor.
package net.minecraft.item;

public enum EnumDyeColor {
    ;
}
