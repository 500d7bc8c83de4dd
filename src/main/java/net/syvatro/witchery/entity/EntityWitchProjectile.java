package net.syvatro.witchery.entity;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.entity.projectile.EntityThrowable;
import net.syvatro.witchery.entity.familiar.Familiars;
import net.syvatro.witchery.init.data.WitcheryFamiliars;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.item.brews.ItemKettleBrew;

/**
 * A thrown kettle brew (or a shot web): on impact the brew's item decides what happens. A brew
 * that reports no effect has already dropped itself back as an item.
 */
public class EntityWitchProjectile extends EntityThrowable {
    private ItemStack stack = ItemStack.EMPTY;

    public EntityWitchProjectile(World world) {
        super(world);
    }

    public EntityWitchProjectile(World world, EntityLivingBase thrower, ItemStack stack) {
        super(world, thrower);
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        // The thrower is never hit by its own brew.
        if (result.field_72313_a == RayTraceResult.Type.ENTITY && result.field_72308_g == thrower) return;

        if (!field_70170_p.field_72995_K) {
            Item item = stack.getItem();

            // A thrower with the brew mastery familiar power throws enhanced brews.
            boolean enhanced = thrower instanceof EntityPlayer && Familiars.hasFamiliarPower((EntityPlayer) thrower, WitcheryFamiliars.BREW_MASTERY);

            if (item instanceof ItemKettleBrew) {
                if (((ItemKettleBrew) item).impact(field_70170_p, this, thrower, result, enhanced)) {
                    // Status 2002 is the splash of a thrown potion.
                    field_70170_p.func_175718_b(2002, func_180425_c(), 0);
                }
            } else if (item == WitcheryIngredientItems.WEB) {
                if (result.field_72313_a == RayTraceResult.Type.BLOCK) {
                    explodeWeb(field_70170_p, result.func_178782_a(), result.field_178784_b, false);
                } else if (result.field_72308_g != null) {
                    explodeWeb(field_70170_p, result.field_72308_g.func_180425_c(), null, false);
                }
            }

            func_70106_y();
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setTag("Item", stack.writeToNBT(new NBTTagCompound()));
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        stack = new ItemStack(compound.getCompoundTag("Item"));
        if (stack.isEmpty()) func_70106_y();
    }

    /**
     * Grows a cactus of the given height on the block at pos: on top of a cactus already there, or
     * on a sand block put in its place. True when at least one cactus block was placed.
     */
    public static boolean plantCactus(World world, BlockPos pos, int height) {
        BlockPos base = pos;
        while (world.getBlockState(base.up()).getBlock() == Blocks.CACTUS) base = base.up();

        if (!world.isAirBlock(base.up())) return false;

        if (world.getBlockState(base).getBlock() != Blocks.CACTUS) {
            world.setBlockState(base, Blocks.SAND.getDefaultState());
        }

        int placed = 0;
        for (int i = 1; i <= height && world.isAirBlock(base.up(i)); i++) {
            world.setBlockState(base.up(i), Blocks.CACTUS.getDefaultState());
            placed++;
        }

        return placed > 0;
    }

    /**
     * Fills the air around pos with webs: a 3x3 sheet on the struck face (two deep when
     * enhanced), or a 3x3x3 cube around a struck entity (facing null).
     */
    public static void explodeWeb(World world, BlockPos pos, @Nullable EnumFacing facing, boolean enhanced) {
        BlockPos centre = facing == null ? pos : pos.offset(facing);
        int depth = enhanced ? 2 : 1;

        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos target = centre.add(dx, dy, dz);

                    // Against a face only the layers in front of it are filled.
                    if (facing != null) {
                        int along = dx * facing.getFrontOffsetX() + dy * facing.getFrontOffsetY() + dz * facing.getFrontOffsetZ();
                        if (along < 0 || along >= depth) continue;
                    }

                    if (world.isAirBlock(target)) {
                        world.setBlockState(target, Blocks.WEB.getDefaultState());
                    }
                }
            }
        }
    }

    /**
     * Raises a dome of ice of the given radius around pos, leaving the caster's own block free.
     */
    public static void explodeIceShield(World world, @Nullable EntityLivingBase caster, BlockPos pos, int radius) {
        BlockPos casterPos = caster == null ? null : caster.func_180425_c();
        int inner = (radius - 1) * (radius - 1);
        int outer = radius * radius;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = 0; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    int d = dx * dx + dy * dy + dz * dz;
                    if (d <= inner || d > outer) continue;

                    BlockPos target = pos.add(dx, dy + 1, dz);
                    if (target.equals(casterPos) || casterPos != null && target.equals(casterPos.up())) continue;

                    if (world.isAirBlock(target)) {
                        world.setBlockState(target, Blocks.ICE.getDefaultState());
                    }
                }
            }
        }
    }

    /**
     * Encases a struck entity in ice: the air around its feet and head.
     */
    public static void explodeIceBlock(World world, BlockPos pos, @Nullable Entity entity) {
        int height = entity == null ? 2 : Math.max(2, (int) Math.ceil(entity.height));

        for (int dy = -1; dy <= height; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // The entity's own column stays free below the top, so it is held, not smothered.
                    if (dx == 0 && dz == 0 && dy >= 0 && dy < height) continue;

                    BlockPos target = pos.add(dx, dy, dz);
                    if (world.isAirBlock(target)) {
                        world.setBlockState(target, Blocks.ICE.getDefaultState());
                    }
                }
            }
        }
    }

    /**
     * Grows a branch of logs from the struck face, ending in a tuft of leaves. Blocks inside the
     * projectile's box are skipped, so the branch starts past the brew where it stands.
     */
    public static void growBranch(BlockPos pos, World world, EnumFacing facing, int length, AxisAlignedBB box) {
        BlockPos current = pos;

        for (int i = 0; i < length; i++) {
            BlockPos next = current.offset(facing);
            if (!world.isAirBlock(next)) break;

            if (!box.intersects(new AxisAlignedBB(next))) world.setBlockState(next, Blocks.LOG.getDefaultState());
            current = next;
        }

        if (current.equals(pos)) return;

        for (EnumFacing side : EnumFacing.values()) {
            BlockPos leaf = current.offset(side);
            if (world.isAirBlock(leaf)) {
                world.setBlockState(leaf, Blocks.LEAVES.getDefaultState());
            }
        }
    }

    /**
     * Withers the land and the living around pos: grass turns to dirt and living things in the
     * projectile's box (grown by 3, or 5 when enhanced) hunger and weaken.
     */
    public static void explodeWasting(World world, BlockPos pos, @Nullable Entity hitEntity, AxisAlignedBB box, boolean enhanced) {
        int radius = enhanced ? 5 : 3;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos target = pos.add(dx, dy, dz);
                    IBlockState state = world.getBlockState(target);
                    if (state.getBlock() == Blocks.GRASS) {
                        world.setBlockState(target, Blocks.DIRT.getDefaultState());
                    }
                }
            }
        }

        int duration = enhanced ? 600 : 400;
        for (EntityLivingBase living : world.getEntitiesWithinAABB(EntityLivingBase.class, box.grow(radius))) {
            living.addPotionEffect(new PotionEffect(MobEffects.HUNGER, duration, enhanced ? 2 : 1));
            living.addPotionEffect(new PotionEffect(MobEffects.WEAKNESS, duration, 0));
        }

        if (hitEntity instanceof EntityLivingBase && !hitEntity.getEntityBoundingBox().intersects(box.grow(radius))) {
            ((EntityLivingBase) hitEntity).addPotionEffect(new PotionEffect(MobEffects.HUNGER, duration, enhanced ? 2 : 1));
        }
    }

    /**
     * Raises two or three zombies from the ground above pos; when the caster has an attacker they
     * go for it first.
     */
    public static void raiseDead(BlockPos pos, World world, @Nullable EntityLivingBase caster) {
        int count = 2 + world.rand.nextInt(2);

        for (int i = 0; i < count; i++) {
            EntityZombie zombie = new EntityZombie(world);
            zombie.setLocationAndAngles(pos.getX() + 0.5 + world.rand.nextInt(3) - 1, pos.getY() + 1, pos.getZ() + 0.5 + world.rand.nextInt(3) - 1, world.rand.nextFloat() * 360F, 0F);
            zombie.onInitialSpawn(world.getDifficultyForLocation(pos), null);

            if (caster != null && caster.getRevengeTarget() != null) {
                zombie.setAttackTarget(caster.getRevengeTarget());
            }

            world.spawnEntity(zombie);
        }
    }
}
