// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.ForgeHooks.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Hooks the game calls at the points where mods may act. */
public class ForgeHooks {
    private static final class SeedEntry {
        final ItemStack seed;
        final int weight;

        SeedEntry(ItemStack seed, int weight) {
            this.seed = seed;
            this.weight = weight;
        }
    }

    private static final List<SeedEntry> seedList = new ArrayList<>();

    static void addGrassSeed(ItemStack seed, int weight) {
        seedList.add(new SeedEntry(seed, weight));
    }

    /** A seed for broken grass to drop, chosen by weight: wheat seeds (10) and those mods added. */
    public static ItemStack getGrassSeed(Random rand, int fortune) {
        if (seedList.isEmpty() || seedList.get(0).seed.getItem() != Items.WHEAT_SEEDS) seedList.add(0, new SeedEntry(new ItemStack(Items.WHEAT_SEEDS), 10));
        int total = 0;
        for (SeedEntry e : seedList) total += e.weight;
        if (total <= 0) return ItemStack.EMPTY;
        int roll = rand.nextInt(total);
        for (SeedEntry e : seedList) {
            roll -= e.weight;
            if (roll < 0) return e.seed.copy();
        }
        return ItemStack.EMPTY;
    }

    /** What stays in the crafting grid of this stack after crafting (a bucket of a milk bucket), or empty. */
    public static ItemStack getContainerItem(ItemStack stack) {
        if (!stack.getItem().hasContainerItem(stack)) return ItemStack.EMPTY;
        ItemStack container = stack.getItem().getContainerItem(stack);
        if (container.isEmpty() || (container.isItemStackDamageable() && container.getItemDamage() > container.getMaxDamage())) return ItemStack.EMPTY;
        return container;
    }

    /** Whether the crop grows: def, unless a handler ALLOWs or DENYs it. */
    public static boolean onCropsGrowPre(World worldIn, BlockPos pos, IBlockState state, boolean def) {
        BlockEvent.CropGrowEvent.Pre event = new BlockEvent.CropGrowEvent.Pre(worldIn, pos, state);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() == Event.Result.ALLOW || (event.getResult() == Event.Result.DEFAULT && def);
    }

    public static void onCropsGrowPost(World worldIn, BlockPos pos, IBlockState state, IBlockState blockState) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(worldIn, pos, state, blockState));
    }

    /** Posts LeftClickBlock for a player's left click on a block; the event as the handlers left it. */
    public static net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock onLeftClickBlock(net.minecraft.entity.player.EntityPlayer player, BlockPos pos, net.minecraft.util.EnumFacing face, net.minecraft.util.math.Vec3d hitVec) {
        net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock(player, pos, face, hitVec);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Posts RightClickBlock for a player's right click on a block; the event as the handlers left it. */
    public static net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock onRightClickBlock(net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand, BlockPos pos, net.minecraft.util.EnumFacing face, net.minecraft.util.math.Vec3d hitVec) {
        net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(player, hand, pos, face, hitVec);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** Posts RightClickItem: the canceled event's result, or null if the item may act. */
    public static net.minecraft.util.EnumActionResult onItemRightClick(net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand) {
        net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem(player, hand);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : null;
    }

    /** Posts EntityInteract: the canceled event's result, or null if the entity may act. */
    public static net.minecraft.util.EnumActionResult onInteractEntity(net.minecraft.entity.player.EntityPlayer player, net.minecraft.entity.Entity entity, net.minecraft.util.EnumHand hand) {
        net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event = new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(player, hand, entity);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : null;
    }

    /** Whether the player's attack goes on: false if the held item's onLeftClickEntity took it. */
    public static boolean onPlayerAttackTarget(net.minecraft.entity.player.EntityPlayer player, net.minecraft.entity.Entity target) {
        ItemStack stack = player.getHeldItemMainhand();
        return stack.isEmpty() || !stack.getItem().onLeftClickEntity(stack, player, target);
    }

    public static void onLivingJump(net.minecraft.entity.EntityLivingBase entity) {
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingJumpEvent(entity));
    }
}
