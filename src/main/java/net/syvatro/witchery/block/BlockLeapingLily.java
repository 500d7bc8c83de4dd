/*
 * A lily pad variant that can rest on solid ground as well as water and gives living entities that
 * touch it two short potion effects.
 */
package net.syvatro.witchery.block;

import net.minecraft.block.BlockLilyPad;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;

public class BlockLeapingLily extends BlockLilyPad {
    public BlockLeapingLily() {
        this.func_149711_c(0F);
        this.func_149715_a(0.4F);
        this.func_149672_a(SoundType.field_185850_c);
        this.func_149647_a(WitcheryGeneralItems.TAB);
    }

    /**
     * Any solid material or water below can support it.
     */
    protected boolean func_185514_i(IBlockState block) {
        return block.func_185904_a().func_76220_a() || block.func_185904_a() == Material.field_151586_h;
    }

    /**
     * Placement also needs the target space to be free of liquid and canBlockStay to hold.
     */
    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        Material material = world.func_180495_p(pos).func_185904_a();
        return super.func_176196_c(world, pos) && !material.func_76224_d() && canBlockStay(world, pos);
    }

    /**
     * Stays when the block below is solid or liquid and the block above is air.
     */
    public boolean canBlockStay(World world, BlockPos pos) {
        Material material = world.func_180495_p(pos.func_177977_b()).func_185904_a();
        return (material.func_76220_a() || material.func_76224_d()) && world.func_175623_d(pos.func_177984_a());
    }

    /**
     * Server side only. Each effect lasts 10 ticks and is added only when not already active, so
     * contact renews it after it runs out rather than every tick. The second effect uses amplifier
     * 4.
     */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (!world.field_72995_K && entity instanceof EntityLivingBase) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;

            if (!livingEntity.func_70644_a(MobEffects.field_76424_c)) {
                livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 10, 0));
            }
            if (!livingEntity.func_70644_a(MobEffects.field_76430_j)) {
                livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 10, 4));
            }
        }
    }
}
