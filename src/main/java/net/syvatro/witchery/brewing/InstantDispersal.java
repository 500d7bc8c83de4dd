/*
 * Applies a brew at once around the impact point. On a splash, every living entity in a cube of
 * half-size 3 + extent gets the effect, scaled down with distance unless it was hit directly. If a
 * block was hit, the brew is also applied to that block's face. The ritual form hands the target
 * block to the shared ritual block routine, which also decides the returned status.
 */
package net.syvatro.witchery.brewing;

import java.util.List;

import kotlin.ranges.RangesKt;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.init.data.brewing.WitcheryBrewEffects;

public class InstantDispersal extends Dispersal {

    @Override
    public void onImpactSplashPotion(World world, BrewActionList actionList, RayTraceResult mop,
                                     ModifiersImpact modifiers) {
        double R = 3 + modifiers.extent.get();
        double R_SQ = R * R;
        Vec3d position = modifiers.impactPosition;
        AxisAlignedBB bb = new AxisAlignedBB(position.field_72450_a-R, position.field_72448_b-R, position.field_72449_c-R,
                position.field_72450_a+R, position.field_72448_b+R, position.field_72449_c+R);

        List<EntityLivingBase> list1 = world.func_72872_a(EntityLivingBase.class, bb);
        for (EntityLivingBase targetEntity : list1) {
            // Capping the squared distance at R² keeps the scale from going below zero for
            // entities in the cube's corners. Those corners lie up to R·√3 away, outside the
            // sphere.
            double distanceSq = RangesKt.coerceAtMost(targetEntity.func_70092_e(position.field_72450_a, position.field_72448_b, position.field_72449_c), R_SQ);
            boolean directHit = targetEntity == mop.field_72308_g;
            // Linear falloff: with extent 1, R = 4, so an entity 2 blocks away gets 1 − 2/4 = 0.5,
            // and 0.25 for the second factor.
            double effectScalingFactor = directHit ? 1 : 1 - Math.sqrt(distanceSq) / R;
            actionList.applyToEntity(world, targetEntity, new ModifiersEffect(effectScalingFactor, 0.5 * effectScalingFactor, !directHit, position, modifiers));
        }

        if (mop.field_72313_a == RayTraceResult.Type.BLOCK) {
            // The block radius is R rounded up, so extent 1 gives 4.
            actionList.applyToBlock(world, mop.func_178782_a(), mop.field_178784_b, MathHelper.func_76143_f(R),
                    new ModifiersEffect(1, 1, false, position, modifiers));
        }
    }

    @Override
    public RitualStatus onUpdateRitual(World world, BlockPos pos, BrewActionList actionList, ModifiersRitual modifiers,
                                       ModifiersImpact impactModifiers) {
        BlockPos target = modifiers.getTarget();
        ModifiersEffect effectModifiers = new ModifiersEffect(1, 1, false, new Vec3d(target), true, modifiers.covenSize, FakePlayerFactory.getMinecraft((WorldServer) world));
        WitcheryBrewEffects.applyRitualToBlock(world, target, EnumFacing.UP, 3 + impactModifiers.extent.get(), actionList, modifiers, effectModifiers);
        // The status comes from the ritual modifiers rather than a pulse count, so completion is
        // decided by state kept there.
        return modifiers.getRitualStatus();
    }

}
