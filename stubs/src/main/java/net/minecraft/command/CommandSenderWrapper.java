// Stand-in for the host's API (written from the project's callers): net.minecraft.command.CommandSenderWrapper.
package net.minecraft.command;

public class CommandSenderWrapper implements net.minecraft.command.ICommandSender {
}
