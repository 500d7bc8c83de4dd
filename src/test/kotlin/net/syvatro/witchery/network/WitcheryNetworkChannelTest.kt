/*
 * Checks that a packet survives a round trip through the channel's message wrapper. It writes a
 * push-target packet to a buffer, reads that buffer back into an empty message, and writes the
 * result again. It expects both writes to produce the same bytes.
 */
package net.syvatro.witchery.network

import io.netty.buffer.Unpooled
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class WitcheryNetworkChannelTest {
    @Test
    fun `a packet read back from its bytes writes the same bytes`() {
        // The channel is set up first so that the message can write and read the packet.
        WitcheryNetworkChannel.init()

        val first = Unpooled.buffer()
        WitcheryNetworkChannel.Message(PacketPushTarget(0.5, 1.25, -3.0)).toBytes(first)
        // getBytes with an index copies the bytes without moving the reader index, so fromBytes
        // still reads from the start.
        val bytes = ByteArray(first.readableBytes()).also { first.getBytes(0, it) }

        val read = WitcheryNetworkChannel.Message().apply { fromBytes(first) }
        // No bytes are left over, so the read took in exactly what was written.
        assertEquals(0, first.readableBytes())

        val second = Unpooled.buffer()
        read.toBytes(second)
        // The arrays are turned into lists because assertEquals on arrays would compare identity
        // rather than content.
        assertEquals(bytes.toList(), ByteArray(second.readableBytes()).also { second.getBytes(0, it) }.toList())
    }
}
