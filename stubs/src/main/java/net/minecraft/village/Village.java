// Stand-in for the host's API (written from the project's callers): net.minecraft.village.Village.
package net.minecraft.village;

public class Village {
}
