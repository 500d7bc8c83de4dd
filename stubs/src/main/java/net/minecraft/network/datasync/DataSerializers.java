// Stand-in for the host's API (written from the project's callers): net.minecraft.network.datasync.DataSerializers.
package net.minecraft.network.datasync;

public class DataSerializers {
}
