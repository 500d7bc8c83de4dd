// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.EntityPlayerMP.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/** A player on the server. The connection is read under both its names; whoever sets it sets both. */
public class EntityPlayerMP extends net.minecraft.entity.player.EntityPlayer {
    public final MinecraftServer server;
    public NetHandlerPlayServer connection;
    public NetHandlerPlayServer field_71135_a;
    private PlayerAdvancements advancements;

    public EntityPlayerMP(MinecraftServer serverIn, WorldServer worldIn, GameProfile profile) {
        super(worldIn, profile);
        this.server = serverIn;
    }

    @Override
    public MinecraftServer func_184102_h() { return server != null ? server : super.func_184102_h(); }

    public PlayerAdvancements func_192039_O() {
        if (advancements == null) advancements = new PlayerAdvancements();
        return advancements;
    }
    public PlayerAdvancements getAdvancements() { return func_192039_O(); }

    /** Sends the container's contents to the client: nothing to send to in the stand-in. */
    public void func_71120_a(Container container) { }
    public void sendContainerToPlayer(Container container) { func_71120_a(container); }
}
