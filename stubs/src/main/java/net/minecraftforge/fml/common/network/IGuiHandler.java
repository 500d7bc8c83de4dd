// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.IGuiHandler.
package net.minecraftforge.fml.common.network;

public interface IGuiHandler {
}
