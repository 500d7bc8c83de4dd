// Stand-in for the host's API (written from the project's callers): net.minecraft.network.Packet.
package net.minecraft.network;

public interface Packet<T> {
}
