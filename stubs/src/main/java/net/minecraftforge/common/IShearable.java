// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.IShearable.
package net.minecraftforge.common;

public interface IShearable {
}
