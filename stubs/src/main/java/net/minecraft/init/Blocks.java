// Stand-in for the host's API (written from the project's callers): net.minecraft.init.Blocks.
package net.minecraft.init;

public class Blocks {
}
