// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.relauncher.Side;

/** Posted when a player clicks a block, an item or an entity. Canceling stops the game's own handling of the click. */
public class PlayerInteractEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
    private final EnumHand hand;
    private final BlockPos pos;
    private final EnumFacing face;
    private EnumActionResult cancellationResult = EnumActionResult.PASS;

    private PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public EnumHand getHand() { return hand; }

    public ItemStack getItemStack() { return getEntityPlayer().getHeldItem(hand); }

    public BlockPos getPos() { return pos; }

    /** The clicked face of the block, or null. */
    public EnumFacing getFace() { return face; }

    public World getWorld() { return getEntityPlayer().world; }

    public Side getSide() { return getWorld().isRemote ? Side.CLIENT : Side.SERVER; }

    /** What the click returns when an event handler canceled it. */
    public EnumActionResult getCancellationResult() { return cancellationResult; }

    public void setCancellationResult(EnumActionResult result) { cancellationResult = result; }

    @Cancelable
    public static class EntityInteract extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
            super(player, hand, new BlockPos(target), null);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }

    /** A right click on a block; useBlock and useItem say whether the block and the item may act (DENY: not). */
    @Cancelable
    public static class RightClickBlock extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
        private final Vec3d hitVec;
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec) {
            super(player, hand, pos, face);
            this.hitVec = hitVec;
        }

        public Vec3d getHitVec() { return hitVec; }

        public Result getUseBlock() { return useBlock; }

        public void setUseBlock(Result result) { useBlock = result; }

        public Result getUseItem() { return useItem; }

        public void setUseItem(Result result) { useItem = result; }

        @Override
        public void setCanceled(boolean canceled) {
            super.setCanceled(canceled);
            if (canceled) {
                useBlock = Result.DENY;
                useItem = Result.DENY;
            }
        }
    }

    @Cancelable
    public static class RightClickItem extends net.minecraftforge.event.entity.player.PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) {
            super(player, hand, new BlockPos(player), null);
        }
    }

    /** A left click on a block, with the main hand; useBlock and useItem say whether the block and the item may act (DENY: not). */
    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        private final Vec3d hitVec;
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec) {
            super(player, EnumHand.MAIN_HAND, pos, face);
            this.hitVec = hitVec;
        }

        public Vec3d getHitVec() { return hitVec; }

        public Result getUseBlock() { return useBlock; }

        public void setUseBlock(Result result) { useBlock = result; }

        public Result getUseItem() { return useItem; }

        public void setUseItem(Result result) { useItem = result; }

        @Override
        public void setCanceled(boolean canceled) {
            super.setCanceled(canceled);
            if (canceled) {
                useBlock = Result.DENY;
                useItem = Result.DENY;
            }
        }
    }
}
