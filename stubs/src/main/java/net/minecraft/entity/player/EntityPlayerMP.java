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
    public final net.minecraft.server.management.PlayerInteractionManager interactionManager;
    public int currentWindowId;
    private PlayerAdvancements advancements;

    public EntityPlayerMP(MinecraftServer serverIn, WorldServer worldIn, GameProfile profile, net.minecraft.server.management.PlayerInteractionManager interactionManagerIn) {
        super(worldIn, profile);
        this.server = serverIn;
        this.interactionManager = interactionManagerIn;
        interactionManagerIn.player = this;
    }

    public EntityPlayerMP(MinecraftServer serverIn, WorldServer worldIn, GameProfile profile) {
        this(serverIn, worldIn, profile, new net.minecraft.server.management.PlayerInteractionManager(worldIn));
    }

    @Override
    public void func_70071_h_() {
        interactionManager.updateBlockRemoving();
        super.func_70071_h_();
    }

    /** The player's clicks act in the world it is in. */
    @Override
    public void func_70029_a(net.minecraft.world.World worldIn) {
        super.func_70029_a(worldIn);
        if (interactionManager != null) interactionManager.setWorld(worldIn);
    }

    /**
     * Takes over from the player it replaces: everything when it comes back from the End, else (after
     * death) its inventory only under keepInventory; its game mode, spawn and persisted data always.
     * Then posts PlayerEvent.Clone for the mods' own data.
     */
    public void copyFrom(EntityPlayerMP that, boolean keepEverything) {
        if (keepEverything || world.getGameRules().getBoolean("keepInventory")) {
            for (int i = 0; i < inventory.getSizeInventory(); i++) inventory.setInventorySlotContents(i, that.inventory.getStackInSlot(i).copy());
            inventory.currentItem = that.inventory.currentItem;
        }
        if (keepEverything) {
            setHealth(that.getHealth());
            foodStats = that.foodStats;
        }
        capabilities.setCreativeMode(that.isCreative());
        for (int dim : new int[]{that.field_71093_bK, 0}) setSpawnChunk(that.getBedLocation(dim), false, dim);
        net.minecraft.nbt.NBTTagCompound old = that.getEntityData();
        if (old.hasKey("PlayerPersisted")) getEntityData().setTag("PlayerPersisted", old.getCompoundTag("PlayerPersisted"));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(this, that, !keepEverything));
    }

    public void getNextWindowId() { currentWindowId = currentWindowId % 100 + 1; }

    /** Opens the inventory as the player's open container: a furnace's with the furnace's slots, any other with a chest's. */
    @Override
    public void func_71007_a(net.minecraft.inventory.IInventory chest) {
        getNextWindowId();
        closeScreen();
        openContainer = chest instanceof net.minecraft.tileentity.TileEntityFurnace ? new net.minecraft.inventory.ContainerFurnace(inventory, chest) : new net.minecraft.inventory.ContainerChest(inventory, chest, this);
        openContainer.windowId = currentWindowId;
        super.func_71007_a(chest);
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
