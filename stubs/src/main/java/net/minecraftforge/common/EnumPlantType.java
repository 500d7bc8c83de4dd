// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.EnumPlantType.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains, Desert, Beach, Cave, Water, Nether, Crop;
}
