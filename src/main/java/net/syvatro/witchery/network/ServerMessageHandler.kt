/*
 * Handles an incoming WitcheryNetworkChannel.Message by calling the message's own onMessage with
 * the MessageContext and returning the resulting nullable IMessage as is.
 */
package net.syvatro.witchery.network

import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext

internal object ServerMessageHandler : (WitcheryNetworkChannel.Message, MessageContext) -> IMessage?  {
    override fun invoke(message: WitcheryNetworkChannel.Message, context: MessageContext) = message.onMessage(context)
}
