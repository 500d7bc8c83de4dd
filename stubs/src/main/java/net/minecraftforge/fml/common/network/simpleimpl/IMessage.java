// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.network.simpleimpl.IMessage.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

/** A packet: written with toBytes, read back with fromBytes into a fresh instance. */
public interface IMessage {
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
