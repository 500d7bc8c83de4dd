/*
 * Brew effect that pulls things toward a point: a struck living entity, or, on a block hit, each
 * non-living entity within radius of the impact location. The target point is the caster's
 * func_174791_d() position when strength is above 0 and the caster is not a FakePlayer; otherwise
 * it is the impact location. Both paths pass the same 0.05 and 0 arguments to
 * EntityUtil.pullTowards.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.util.EntityUtil;

public class FrogsTongueBrewEffect extends BrewActionEffect {
    public FrogsTongueBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToEntity(World world, EntityLivingBase targetEntity, ModifiersEffect modifiers, ItemStack actionStack) {
        // A FakePlayer caster falls back to the impact point, so its position is never used as a
        // pull target.
        if ((modifiers.getStrength() > 0) && !(modifiers.caster instanceof FakePlayer)) {
            EntityUtil.pullTowards(targetEntity, modifiers.caster.func_174791_d(), 0.05, 0);
        } else {
            EntityUtil.pullTowards(targetEntity, modifiers.impactLocation, 0.05, 0);
        }
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        // The radius is squared once so each entity can be compared against the squared distance
        // without a square root. Radius 4 gives 16.
        double R_SQ = (double) radius * radius;
        Vec3d position = modifiers.impactLocation;
        // The query box is a cube of side 2 * radius centred on the impact point. The
        // squared-distance test below trims it to a sphere, so entities in the box corners are
        // skipped.
        AxisAlignedBB bb = new AxisAlignedBB(position.field_72450_a - radius, position.field_72448_b - radius, position.field_72449_c - radius,
                position.field_72450_a + radius, position.field_72448_b + radius, position.field_72449_c + radius);
        List<Entity> entities = world.func_72872_a(Entity.class, bb);
        for (Entity targetEntity : entities) {
            // do not affect living entities
            if (!(targetEntity instanceof EntityLivingBase)) {
                double distanceSq = targetEntity.func_70092_e(position.field_72450_a, position.field_72448_b, position.field_72449_c);
                if (distanceSq > R_SQ) {
                    continue;
                }
                if ((modifiers.getStrength() > 0) && !(modifiers.caster instanceof FakePlayer)) {
                    EntityUtil.pullTowards(targetEntity, modifiers.caster.func_174791_d(), 0.05, 0);
                } else {
                    EntityUtil.pullTowards(targetEntity, modifiers.impactLocation, 0.05, 0);
                }
            }
        }
    }
}
