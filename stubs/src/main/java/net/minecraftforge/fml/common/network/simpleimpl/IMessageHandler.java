// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends net.minecraftforge.fml.common.network.simpleimpl.IMessage, REPLY extends net.minecraftforge.fml.common.network.simpleimpl.IMessage> {
}
