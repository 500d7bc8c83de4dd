/*
 * A plant-like trap block that fires when an entity touches it. On the server it removes itself,
 * plays an explosion sound, sends magic-crit particles to nearby clients and then runs the
 * MineEffect it was built with. Breaking it drops nothing. Each effect is a lambda that passes the
 * mine's position and the touching entity on to projectile or brew helpers.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.entity.EntityWitchProjectile;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.item.brews.ItemInkBrew;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

public class BlockPlantMine extends BlockBush {
    /**
     * Set per instance in the constructor, so one class serves every kind of mine.
     */
    private final MineEffect effect;

    public BlockPlantMine(MineEffect effect) {
        super(Material.PLANTS);
        setHardness(6.0F);
        setResistance(1000.0F);
        setSoundType(SoundType.PLANT);
        setCreativeTab(WitcheryGeneralItems.GROUP);
        this.effect = effect;
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (!world.isRemote) {
            // Removing the block first means later collisions find no mine there, so the effect
            // runs once per mine.
            world.setBlockToAir(pos);

            // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and
            // 0.5; the sound is centred on the block, 0.05 above its base.
            world.playSound(null, 0.5 + pos.getX(), 0.05 + pos.getY(), 0.5 + pos.getZ(), SoundEvents.ENTITY_GENERIC_EXPLODE, entity.getSoundCategory(), 0.5F, 0.4F / (world.rand.nextFloat() * 0.4F + 0.8F));
            WitcheryNetworkChannel.sendToAllAround(new PacketParticles(0.5 + pos.getX(), 0.05 + pos.getY(), 0.5 + pos.getZ(), 0.5F, 1.0F, EnumParticleTypes.CRIT_MAGIC), world, pos);
            effect.apply(world, pos, entity);
        }
    }

    @Override
    public Item getItemDropped(IBlockState state, Random rand, int fortune) {
        // Items.AIR means harvesting the mine yields no item.
        return Items.AIR;
    }

    public enum Variant {
        ROSE,
        DANDELION,
        DEAD_BUSH;

        /**
         * Cached once because values() returns a new array on each call.
         */
        public static final Variant[] VALUES = values();
    }

    @FunctionalInterface
    public interface MineEffect {
        MineEffect WEBS = (world, pos, entity) -> EntityWitchProjectile.explodeWeb(world, pos, EnumFacing.UP, false);
        /**
         * The box spans exactly the mine's own block, from pos to pos plus one on each axis.
         */
        MineEffect INK = (world, pos, entity) -> ItemInkBrew.Companion.impactInk(world, pos, entity, new AxisAlignedBB(pos, pos.add(1, 1, 1)), false);
        MineEffect THORNS = (world, pos, entity) -> EntityWitchProjectile.plantCactus(world, pos, 4);
        MineEffect SPROUTING = (world, pos, entity) -> EntityWitchProjectile.growBranch(pos, world, EnumFacing.UP, 10, new AxisAlignedBB(pos, pos.add(1, 1, 1)));

        void apply(World world, BlockPos pos, Entity entity);
    }
}
