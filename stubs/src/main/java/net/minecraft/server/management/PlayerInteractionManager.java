// Stand-in for the host's API (written from the project's callers): net.minecraft.server.management.PlayerInteractionManager.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * A player's clicks on the server, as its connection hands them on: a left click starts breaking
 * a block (the block's onBlockClicked; broken at once when soft enough, else when the player stops
 * digging after enough ticks), a right click on a block posts RightClickBlock, then lets the item's
 * onItemUseFirst, the block's onBlockActivated and the item's onItemUse act in that order; a right
 * click in the air uses the item (onItemRightClick).
 */
public class PlayerInteractionManager {
    public World world;
    public EntityPlayerMP player;
    private boolean isDestroyingBlock;
    private BlockPos destroyPos = BlockPos.ORIGIN;
    private int initialDamage;
    private int curblockDamage;

    public PlayerInteractionManager(World worldIn) { this.world = worldIn; }

    public void setWorld(World worldIn) { this.world = worldIn; }

    public boolean isCreative() { return player.isCreative(); }

    /** Counts the ticks of the dig in progress. */
    public void updateBlockRemoving() { ++curblockDamage; }

    /** A left click on a block (the player starts digging it). */
    public void onBlockClicked(BlockPos pos, EnumFacing side) {
        PlayerInteractEvent.LeftClickBlock event = ForgeHooks.onLeftClickBlock(player, pos, side, new Vec3d(pos).add(0.5D, 0.5D, 0.5D));
        if (event.isCanceled()) return;
        if (isCreative()) {
            tryHarvestBlock(pos);
            return;
        }
        IBlockState state = world.getBlockState(pos);
        if (state.getMaterial() == net.minecraft.block.material.Material.AIR) return;
        if (event.getUseBlock() != Event.Result.DENY) state.getBlock().onBlockClicked(world, pos, player);
        state = world.getBlockState(pos);
        if (state.getMaterial() == net.minecraft.block.material.Material.AIR) return;
        float strength = relativeHardness(state, pos);
        if (event.getUseItem() != Event.Result.DENY && strength >= 1.0F) {
            tryHarvestBlock(pos);
        } else {
            isDestroyingBlock = true;
            destroyPos = pos;
            initialDamage = curblockDamage;
        }
    }

    /** The player stops digging at pos: the block breaks if the dig has lasted long enough. */
    public void blockRemoving(BlockPos pos) {
        if (!isDestroyingBlock || !pos.equals(destroyPos)) return;
        IBlockState state = world.getBlockState(pos);
        if (state.getMaterial() != net.minecraft.block.material.Material.AIR && relativeHardness(state, pos) * (curblockDamage - initialDamage + 1) >= 0.7F) {
            isDestroyingBlock = false;
            tryHarvestBlock(pos);
        }
    }

    /** How much of the block one tick of digging breaks: 1/hardness/30 with a fit tool, /100 without; 0 if unbreakable. */
    private float relativeHardness(IBlockState state, BlockPos pos) {
        float hardness = state.getBlockHardness(world, pos);
        if (hardness < 0.0F) return 0.0F;
        return 1.0F / hardness / (player.canHarvestBlock(state) ? 30.0F : 100.0F);
    }

    /** Breaks the block for the player (BreakEvent first), harvesting its drops outside creative mode. */
    public boolean tryHarvestBlock(BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        net.minecraftforge.event.world.BlockEvent.BreakEvent event = new net.minecraftforge.event.world.BlockEvent.BreakEvent(world, pos, state, player);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) return false;
        TileEntity tile = world.getTileEntity(pos);
        Block block = state.getBlock();
        world.playEvent(player, 2001, pos, Block.getStateId(state));
        if (isCreative()) return removeBlock(pos, false);
        ItemStack held = player.getHeldItemMainhand();
        ItemStack heldCopy = held.isEmpty() ? ItemStack.EMPTY : held.copy();
        boolean canHarvest = player.canHarvestBlock(state);
        boolean removed = removeBlock(pos, canHarvest);
        if (removed && canHarvest) block.harvestBlock(world, player, pos, state, tile, heldCopy);
        return removed;
    }

    private boolean removeBlock(BlockPos pos, boolean canHarvest) {
        IBlockState state = world.getBlockState(pos);
        return state.getBlock().removedByPlayer(state, world, pos, player, canHarvest);
    }

    /** A right click with the item in the air: the item's onItemRightClick; the hand then holds what it hands back. */
    public EnumActionResult processRightClick(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand) {
        if (player.getCooldownTracker().hasCooldown(stack.getItem())) return EnumActionResult.PASS;
        EnumActionResult cancelResult = ForgeHooks.onItemRightClick(player, hand);
        if (cancelResult != null) return cancelResult;
        int count = stack.getCount();
        int meta = stack.getMetadata();
        ActionResult<ItemStack> result = stack.useItemRightClick(worldIn, player, hand);
        ItemStack after = result.getResult();
        if (after == stack && after.getCount() == count && after.getMaxItemUseDuration() <= 0 && after.getMetadata() == meta) return result.getType();
        if (result.getType() == EnumActionResult.FAIL && after.getMaxItemUseDuration() > 0 && !player.isHandActive()) return result.getType();
        player.setHeldItem(hand, after);
        if (isCreative()) {
            after.setCount(count);
            if (after.isItemStackDamageable()) after.setItemDamage(meta);
        }
        if (after.isEmpty()) player.setHeldItem(hand, ItemStack.EMPTY);
        return result.getType();
    }

    /**
     * A right click on a block: RightClickBlock (canceled: its result), the item's onItemUseFirst, the
     * block's onBlockActivated unless the player sneaks with an item in hand, then the item's onItemUse if the block did not act.
     */
    public EnumActionResult processRightClickBlock(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
        PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(player, hand, pos, facing, new Vec3d(pos.getX() + hitX, pos.getY() + hitY, pos.getZ() + hitZ));
        if (event.isCanceled()) return event.getCancellationResult();
        EnumActionResult result = EnumActionResult.PASS;
        if (event.getUseItem() != Event.Result.DENY) {
            result = stack.onItemUseFirst(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
            if (result != EnumActionResult.PASS) return result;
        }
        boolean bypass = player.getHeldItemMainhand().isEmpty() && player.getHeldItemOffhand().isEmpty();
        if (!player.isSneaking() || bypass || event.getUseBlock() == Event.Result.ALLOW) {
            IBlockState state = worldIn.getBlockState(pos);
            if (event.getUseBlock() != Event.Result.DENY && state.getBlock().onBlockActivated(worldIn, pos, state, player, hand, facing, hitX, hitY, hitZ)) {
                result = EnumActionResult.SUCCESS;
            }
        }
        if (stack.isEmpty() || player.getCooldownTracker().hasCooldown(stack.getItem())) return result;
        boolean useItem = result != EnumActionResult.SUCCESS && event.getUseItem() != Event.Result.DENY || result == EnumActionResult.SUCCESS && event.getUseItem() == Event.Result.ALLOW;
        if (!useItem) return result;
        int meta = stack.getMetadata();
        int count = stack.getCount();
        EnumActionResult itemResult = stack.onItemUse(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        if (isCreative()) {
            stack.setItemDamage(meta);
            stack.setCount(count);
        }
        return itemResult;
    }
}
