// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.ForgeHooks.
package net.minecraftforge.common;

public class ForgeHooks {
}
