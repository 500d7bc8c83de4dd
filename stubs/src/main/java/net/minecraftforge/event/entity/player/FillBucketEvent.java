// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.player.FillBucketEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Posted when a player uses a bucket on what it aims at. Canceling stops the use; with the result
 * ALLOW the filled bucket given here replaces the empty one.
 */
@net.minecraftforge.fml.common.eventhandler.Cancelable
@net.minecraftforge.fml.common.eventhandler.Event.HasResult
public class FillBucketEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    private final ItemStack current;
    private final World world;
    private final RayTraceResult target;
    private ItemStack result;

    public FillBucketEvent(EntityPlayer player, ItemStack current, World world, RayTraceResult target) {
        super(player);
        this.current = current;
        this.world = world;
        this.target = target;
    }

    public ItemStack getEmptyBucket() { return current; }

    public World getWorld() { return world; }

    public RayTraceResult getTarget() { return target; }

    public ItemStack getFilledBucket() { return result; }

    public void setFilledBucket(ItemStack bucket) { result = bucket; }
}
