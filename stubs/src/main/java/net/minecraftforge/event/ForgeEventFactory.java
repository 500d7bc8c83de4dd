// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.ForgeEventFactory.
package net.minecraftforge.event;

import java.util.List;
import java.util.Map;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;

/** Posts the game's events on MinecraftForge.EVENT_BUS and hands back what the handlers decided. */
public class ForgeEventFactory {
    /** Returns the chance for each drop; handlers may also change the drop list itself. */
    public static float fireBlockHarvesting(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune, float dropChance, boolean silkTouch, EntityPlayer player) {
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, dropChance, drops, player, silkTouch);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDropChance();
    }

    /**
     * Posts FillBucketEvent for a bucket used on what the player aims at: FAIL if a handler canceled
     * it; with the result ALLOW, the handler's filled bucket replaces one empty bucket (kept in
     * creative mode); else null, and the bucket does its own work.
     */
    public static ActionResult<ItemStack> onBucketUse(EntityPlayer player, World world, ItemStack stack, RayTraceResult target) {
        FillBucketEvent event = new FillBucketEvent(player, stack, world, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return new ActionResult<>(EnumActionResult.FAIL, stack);
        if (event.getResult() != Event.Result.ALLOW) return null;
        if (player.isCreative()) return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        stack.shrink(1);
        if (stack.isEmpty()) return new ActionResult<>(EnumActionResult.SUCCESS, event.getFilledBucket());
        if (!player.inventory.addItemStackToInventory(event.getFilledBucket().copy())) player.dropItem(event.getFilledBucket(), false);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /** Posts PlaceEvent for a block a player has just placed (blockSnapshot: what was there before). */
    public static BlockEvent.PlaceEvent onPlayerBlockPlace(EntityPlayer player, BlockSnapshot blockSnapshot, EnumFacing direction, EnumHand hand) {
        IBlockState placedAgainst = blockSnapshot.getWorld().getBlockState(blockSnapshot.getPos().offset(direction.getOpposite()));
        BlockEvent.PlaceEvent event = new BlockEvent.PlaceEvent(blockSnapshot, placedAgainst, player, hand);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** True if the explosion was canceled. */
    public static boolean onExplosionStart(World world, Explosion explosion) {
        return MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(world, explosion));
    }

    public static void onExplosionDetonate(World world, Explosion explosion, List<Entity> list, double diameter) {
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, explosion, list));
    }

    /** The table as the handlers left it; an empty table if one canceled. */
    public static LootTable loadLootTable(ResourceLocation name, LootTable table, LootTableManager lootTableManager) {
        LootTableLoadEvent event = new LootTableLoadEvent(name, table, lootTableManager);
        if (MinecraftForge.EVENT_BUS.post(event)) return LootTable.EMPTY_LOOT_TABLE;
        return event.getTable();
    }

    /** The new use duration, or -1 if canceled. */
    public static int onItemUseStart(EntityLivingBase entity, ItemStack item, int duration) {
        LivingEntityUseItemEvent event = new LivingEntityUseItemEvent.Start(entity, item, duration);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
    }

    /** The remaining use ticks, or -1 if canceled. */
    public static int onItemUseTick(EntityLivingBase entity, ItemStack item, int duration) {
        LivingEntityUseItemEvent event = new LivingEntityUseItemEvent.Tick(entity, item, duration);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
    }

    /** True if canceled: the item then does nothing on release. */
    public static boolean onUseItemStop(EntityLivingBase entity, ItemStack item, int duration) {
        return MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(entity, item, duration));
    }

    public static ItemStack onItemUseFinish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(entity, item, duration, result);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResultStack();
    }

    /** Posts EntityConstructing for a new entity (at the end of its constructor). */
    public static void onEntityConstructing(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(entity));
    }

    /**
     * Posts AttachCapabilitiesEvent for a new object (Entity.class for an entity, Chunk.class for a
     * chunk, ...) and returns the providers the handlers attached, by key, in the order attached.
     */
    public static <T> Map<ResourceLocation, ICapabilityProvider> gatherCapabilities(Class<T> type, T provider) {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, provider);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getCapabilities();
    }
}
