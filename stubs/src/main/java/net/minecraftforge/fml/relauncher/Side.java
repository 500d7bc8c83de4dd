// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.relauncher.Side.
package net.minecraftforge.fml.relauncher;

public enum Side {
    ;
}
