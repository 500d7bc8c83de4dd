/*
 * Creature ability that fires an arrow on activation and scales it by how long the ability was
 * charged. All the work runs only when world.field_72995_K is false. The arrow is made through the
 * arrow item's func_185052_a, aimed from the player's angles, adjusted and then spawned.
 */
package net.syvatro.witchery.infusion.creature;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ShootArrowCreatureAbility extends CreatureAbility
{
    public ShootArrowCreatureAbility(AbilitySerializer<?> serializer)
    {
        super(serializer);
    }

    @Override
    public void onActivate(World world, EntityPlayer player, int elapsedTicks, RayTraceResult mop)
    {
        if (!world.field_72995_K)
        {
            // Bow-like draw curve, capped at full power
            float f = elapsedTicks / 20.0F;
            // With t = elapsedTicks / 20, f = (t² + 2t) / 3. At 10 ticks, t = 0.5 and f = (0.25 +
            // 1) / 3 ≈ 0.42. At 20 ticks f is exactly 1, and longer charges are clamped below.
            f = (f * f + f * 2.0F) / 3.0F;

            if (f > 1.0F)
                f = 1.0F;

            // The pitch rises with charge by up to 0.5 on top of a random base.
            world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187737_v, player.func_184176_by(), 1.0F, 1.0F / (world.field_73012_v.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

            EntityArrow arrow = ((ItemArrow) Items.field_151032_g).func_185052_a(world, new ItemStack(Items.field_151032_g), player);

            // The speed argument is f * 3, so a full charge gives 3.0 and zero ticks give 0.
            arrow.func_184547_a(player, player.field_70125_A, player.field_70177_z, 0.0F, f * 3.0F, 1.0F);

            // Only a fully charged shot, 20 ticks or more so that f clamps to exactly 1, gets
            // func_70243_d(true).
            if (f == 1.0F)
                arrow.func_70243_d(true);

            arrow.func_70240_a(1);
            // This adds one to the value func_70242_d returns. Both adjustments happen before
            // func_72838_d adds the arrow.
            arrow.func_70239_b(arrow.func_70242_d() + 1);

            world.func_72838_d(arrow);
        }
    }
}
