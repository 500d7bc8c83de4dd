// Stand-in for the host's API (written from the project's callers): net.minecraft.server.MinecraftServer.
package net.minecraft.server;

public abstract class MinecraftServer implements net.minecraft.command.ICommandSender, java.lang.Runnable, net.minecraft.util.IThreadListener {
}
