// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.BannerPattern.
package net.minecraft.tileentity;

public enum BannerPattern {
    ;
}
