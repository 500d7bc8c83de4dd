// Stand-in for the host's API (written from the project's callers): net.minecraft.command.ICommandManager.
package net.minecraft.command;

public interface ICommandManager {
}
