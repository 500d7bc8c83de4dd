// Stand-in for the host's API (written from the project's callers): net.minecraft.network.NetworkManager.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

/**
 * One connection. There is no socket in the stand-in: packets sent to the other side are kept
 * (the latest few hundred) so that whoever plays the other side can read them.
 */
public class NetworkManager {
    private static final int KEPT_PACKETS = 256;
    private final Deque<Packet<?>> sentPackets = new ArrayDeque<>();
    private Object netHandler;
    private boolean open = true;
    private ITextComponent terminationReason;

    public void sendPacket(Packet<?> packet) {
        if (!open) return;
        if (sentPackets.size() == KEPT_PACKETS) sentPackets.removeFirst();
        sentPackets.addLast(packet);
    }

    /** The packets sent since the last call, oldest first. */
    public List<Packet<?>> takeSentPackets() {
        List<Packet<?>> list = new ArrayList<>(sentPackets);
        sentPackets.clear();
        return list;
    }

    public void setNetHandler(Object handler) { this.netHandler = handler; }
    public Object getNetHandler() { return netHandler; }
    public boolean isChannelOpen() { return open; }
    public boolean isLocalChannel() { return true; }
    public ITextComponent getExitMessage() { return terminationReason; }

    public void closeChannel(ITextComponent message) {
        open = false;
        terminationReason = message;
    }
}
