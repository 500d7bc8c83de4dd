// Stand-in for the host's API (written from the project's callers): net.minecraft.util.ITickable.
package net.minecraft.util;

public interface ITickable {
}
