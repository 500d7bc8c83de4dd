// Stand-in for the host's API (written from the project's callers): net.minecraft.world.Explosion.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * An explosion: blocks within its reach give way unless their resistance holds them (the blast
 * weakens with distance), entities within twice its size are hurt and pushed away.
 */
public class Explosion {
    private final World world;
    private final Entity exploder;
    private final double x, y, z;
    private final float size;
    private final boolean causesFire;
    private final boolean damagesTerrain;
    private final Random random = new Random();
    private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();
    private final Map<EntityPlayer, Vec3d> playerKnockbackMap = new HashMap<EntityPlayer, Vec3d>();

    public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.damagesTerrain = damagesTerrain;
    }

    /** Picks the blocks that give way, then hurts and pushes the entities around. */
    public void doExplosionA() {
        BlockPos center = new BlockPos(x, y, z);
        int r = MathHelper.ceil(size);
        // Each block is judged alone by its distance and its own resistance. Minecraft casts rays,
        // so resistant blocks shield those behind them.
        for (BlockPos pos : BlockPos.getAllInBox(center.add(-r, -r, -r), center.add(r, r, r))) {
            double dist = Math.sqrt(pos.distanceSqToCenter(x, y, z));
            if (dist > size) continue;
            IBlockState state = world.getBlockState(pos);
            if (state.getBlock().isAir(state, world, pos)) continue;
            float strength = size * (0.7F + random.nextFloat() * 0.6F) - (float) dist * 0.75F;
            strength -= (state.getBlock().getExplosionResistance(exploder) + 0.3F) * 0.3F;
            if (strength > 0.0F) {
                affectedBlockPositions.add(pos.toImmutable());
            }
        }

        float reach = size * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        List<Entity> entities = world.getEntitiesWithinAABBExcludingEntity(exploder, box);
        net.minecraftforge.event.ForgeEventFactory.onExplosionDetonate(world, this, entities, reach);
        for (Entity entity : entities) {
            double dx = entity.posX - x, dy = entity.posY + entity.getEyeHeight() - y, dz = entity.posZ - z;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double scaled = Math.sqrt(entity.getDistanceSq(x, y, z)) / reach;
            if (scaled > 1.0D || dist == 0.0D) continue;
            double impact = 1.0D - scaled;
            // Minecraft first scales impact by the entity's exposure to the blast and skips
            // explosion-immune entities, but this stub does neither.
            entity.attackEntityFrom(DamageSource.causeExplosionDamage(getExplosivePlacedBy()), (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            double knockback = impact;
            entity.motionX += dx / dist * knockback;
            entity.motionY += dy / dist * knockback;
            entity.motionZ += dz / dist * knockback;
            // Minecraft leaves spectators and flying creative players out of this map.
            if (entity instanceof EntityPlayer) playerKnockbackMap.put((EntityPlayer) entity, new Vec3d(dx / dist * impact, dy / dist * impact, dz / dist * impact));
        }
    }

    /** Breaks the affected blocks (dropping some of them) and sets fires when the explosion burns. */
    public void doExplosionB(boolean spawnParticles) {
        // Unlike Minecraft, this plays no sound, shows no particles (spawnParticles is ignored)
        // and makes no canDropFromExplosion check. Blocks also go straight to air rather than
        // through onBlockExploded.
        if (damagesTerrain) {
            for (BlockPos pos : affectedBlockPositions) {
                IBlockState state = world.getBlockState(pos);
                if (state.getBlock().isAir(state, world, pos)) continue;
                state.getBlock().dropBlockAsItemWithChance(world, pos, state, 1.0F / size, 0);
                world.setBlockToAir(pos);
            }
        }
        if (causesFire) {
            for (BlockPos pos : affectedBlockPositions) {
                if (world.isAirBlock(pos) && world.getBlockState(pos.down()).isFullBlock() && random.nextInt(3) == 0) {
                    world.setBlockState(pos, Blocks.FIRE.getDefaultState());
                }
            }
        }
    }

    public List<BlockPos> getAffectedBlockPositions() { return affectedBlockPositions; }
    public void clearAffectedBlockPositions() { affectedBlockPositions.clear(); }
    public Map<EntityPlayer, Vec3d> getPlayerKnockbackMap() { return playerKnockbackMap; }
    public Vec3d getPosition() { return new Vec3d(x, y, z); }
    public float getSize() { return size; }

    @Nullable
    public EntityLivingBase getExplosivePlacedBy() {
        // Minecraft's version also returns the placer of primed TNT.
        return exploder instanceof EntityLivingBase ? (EntityLivingBase) exploder : null;
    }
}
