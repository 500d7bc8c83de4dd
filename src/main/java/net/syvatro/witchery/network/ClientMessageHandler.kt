package net.syvatro.witchery.network

import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext

/**
 * Same as ServerMessageHandler: delegates to onMessage and returns its nullable result
 * untouched.
 */
internal object ClientMessageHandler : (WitcheryNetworkChannel.Message, MessageContext) -> IMessage?  {
    override fun invoke(message: WitcheryNetworkChannel.Message, context: MessageContext) = message.onMessage(context)
}
