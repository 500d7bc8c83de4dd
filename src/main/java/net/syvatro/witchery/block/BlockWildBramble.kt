/*
 * Builds on the shared bramble block so that, on the server, living entities it reaches take thorn
 * damage.
 */
package net.syvatro.witchery.block

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.DamageSource
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * The wild bramble: its thorns prick whatever walks into it.
 */
class BlockWildBramble : BlockBramble() {
    override fun func_180634_a(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        if (!world.isRemote && entity is EntityLivingBase) {
            // Deals 1 point of cactus damage, which is half a heart, to living entities only;
            // other entities are left alone.
            entity.attackEntityFrom(DamageSource.CACTUS, 1f)
        }
    }
}
