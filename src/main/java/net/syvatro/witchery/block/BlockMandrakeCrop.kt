/*
 * Provides a mandrake crop that grows more slowly than the base witch crop. When harvested outside
 * peaceful difficulty, it may spawn an EntityMandrake in place of the normal harvest. Its drops
 * depend on whether func_185525_y holds for the state.
 */
package net.syvatro.witchery.block

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.world.EnumDifficulty
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.entity.monster.EntityMandrake
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.util.addNewParticles
class BlockMandrakeCrop : BlockWitchCrop({ WitcheryIngredientItems.MANDRAKE_ROOT }) {
    // Scales the parent chance by two thirds; for example, a parent value of 0.3 becomes 0.2.
    override fun augmentGrowthChance(original: Float) = super.augmentGrowthChance(original) / 1.5f

    override fun func_180657_a(worldIn: World, player: EntityPlayer, pos: BlockPos, state: IBlockState, te: TileEntity?, stack: ItemStack) {
        // Only one random roll is drawn. By day, a roll of 0.9 or less spawns a mandrake (90%). By
        // night, the first clause is false, so the second roll needs 0.1 or less (10%). A failed
        // roll falls back to super.
        if (worldIn.func_175659_aa() != EnumDifficulty.PEACEFUL && (worldIn.field_73011_w.isDaytime && worldIn.field_73012_v.nextDouble() <= 0.9 || !worldIn.field_73011_w.isDaytime && worldIn.field_73012_v.nextDouble() <= 0.1)) {
            // When field_72995_K is true, nothing happens, and super is skipped as well.
            if (!worldIn.field_72995_K) {
                val mandrake = EntityMandrake(worldIn)
                // The mandrake is centred on the block horizontally and raised 0.05 above its
                // base.
                mandrake.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.05, pos.func_177952_p() + 0.5, 0.0f, 0.0f)
                worldIn.func_72838_d(mandrake)
                worldIn.addNewParticles(EnumParticleTypes.EXPLOSION_NORMAL, mandrake.field_70165_t, mandrake.field_70163_u, mandrake.field_70161_v, 0.0, 0, 0.5)
                // Because super is skipped in this branch, the block stat and the 0.005 value
                // passed to func_71020_j are applied here directly.
                player.func_71029_a(StatList.func_188055_a(this))
                player.func_71020_j(0.005f)
            }
        } else {
            super.func_180657_a(worldIn, player, pos, state, te, stack)
        }
    }

    override fun getDrops(ret: NonNullList<ItemStack>, access: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int) {
        if (func_185525_y(state)) {
            // Uses the world's random source when one is available, otherwise the shared RANDOM.
            val random = if (access is World) access.field_73012_v else RANDOM

            ret.add(ItemStack(this))
            // One chance in four of an extra item from func_149865_P, on top of the one block
            // always added.
            if (random.nextInt(4) == 0)
                ret.add(ItemStack(func_149865_P()))
        } else {
            super.getDrops(ret, access, pos, state, fortune)
        }
    }
}
