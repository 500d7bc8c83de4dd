// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler.
package net.minecraftforge.fml.common.network.simpleimpl;

/** Handles a received packet; a non-null reply is sent back to the sender. */
public interface IMessageHandler<REQ extends net.minecraftforge.fml.common.network.simpleimpl.IMessage, REPLY extends net.minecraftforge.fml.common.network.simpleimpl.IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
