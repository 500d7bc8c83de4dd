// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.IPlantable.
package net.minecraftforge.common;

public interface IPlantable {
}
