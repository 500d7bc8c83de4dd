// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.client.IModGuiFactory.
package net.minecraftforge.fml.client;

public interface IModGuiFactory {
}
