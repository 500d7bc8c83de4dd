// Stand-in for the host's API (written from the project's callers): net.minecraftforge.event.world.BlockEvent.
package net.minecraftforge.event.world;

import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

/** An event about a block in a world. */
public class BlockEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() { return world; }

    public BlockPos getPos() { return pos; }

    public IBlockState getState() { return state; }

    /** Posted with the items a broken block drops; handlers may change the list and the chance for each to drop. */
    public static class HarvestDropsEvent extends net.minecraftforge.event.world.BlockEvent {
        private final int fortuneLevel;
        private final List<ItemStack> drops;
        private final boolean isSilkTouching;
        private float dropChance;
        private final EntityPlayer harvester;

        public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching) {
            super(world, pos, state);
            this.fortuneLevel = fortuneLevel;
            this.dropChance = dropChance;
            this.drops = drops;
            this.harvester = harvester;
            this.isSilkTouching = isSilkTouching;
        }

        public int getFortuneLevel() { return fortuneLevel; }

        public List<ItemStack> getDrops() { return drops; }

        public boolean isSilkTouching() { return isSilkTouching; }

        public float getDropChance() { return dropChance; }

        public void setDropChance(float dropChance) { this.dropChance = dropChance; }

        /** The player who broke the block, or null. */
        public EntityPlayer getHarvester() { return harvester; }
    }

    /** Posted before a player breaks a block; canceling keeps the block. */
    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;
        private int exp;

        /**
         * exp stays 0 until setExpToDrop is called, unlike Forge, whose constructor sets it to the
         * block's experience drop at the player's fortune level, or to 0 when the player cannot
         * harvest the block or breaks it with silk touch.
         */
        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
            this.player = player;
        }

        public EntityPlayer getPlayer() { return player; }

        public int getExpToDrop() { return isCanceled() ? 0 : exp; }

        public void setExpToDrop(int exp) { this.exp = exp; }
    }

    /** Posted when a player has placed a block; canceling puts back what was there. */
    @net.minecraftforge.fml.common.eventhandler.Cancelable
    public static class PlaceEvent extends BlockEvent {
        private final EntityPlayer player;
        private final BlockSnapshot blockSnapshot;
        private final IBlockState placedBlock;
        private final IBlockState placedAgainst;
        private final EnumHand hand;

        public PlaceEvent(BlockSnapshot blockSnapshot, IBlockState placedAgainst, EntityPlayer player, EnumHand hand) {
            super(blockSnapshot.getWorld(), blockSnapshot.getPos(), blockSnapshot.getCurrentBlock());
            this.player = player;
            this.blockSnapshot = blockSnapshot;
            this.placedBlock = blockSnapshot.getCurrentBlock();
            this.placedAgainst = placedAgainst;
            this.hand = hand;
        }

        public EntityPlayer getPlayer() { return player; }

        public ItemStack getItemInHand() { return player.getHeldItem(hand); }

        public BlockSnapshot getBlockSnapshot() { return blockSnapshot; }

        public IBlockState getPlacedBlock() { return placedBlock; }

        public IBlockState getPlacedAgainst() { return placedAgainst; }

        public EnumHand getHand() { return hand; }
    }

    /** Posted when a crop is about to grow (Pre: DENY stops it, ALLOW forces it) and after it grew (Post). */
    public static class CropGrowEvent extends BlockEvent {
        public CropGrowEvent(World world, BlockPos pos, IBlockState state) {
            super(world, pos, state);
        }

        @net.minecraftforge.fml.common.eventhandler.Event.HasResult
        public static class Pre extends CropGrowEvent {
            public Pre(World world, BlockPos pos, IBlockState state) {
                super(world, pos, state);
            }
        }

        public static class Post extends CropGrowEvent {
            private final IBlockState originalState;

            public Post(World world, BlockPos pos, IBlockState original, IBlockState state) {
                super(world, pos, state);
                this.originalState = original;
            }

            public IBlockState getOriginalState() { return originalState; }
        }
    }
}
