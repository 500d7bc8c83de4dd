// Stand-in for the host's API (written from the project's callers): net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

public abstract class CreativeTabs {
}
