/*
 * Builds a plant-material bush that glows at light level 7 and, on the server, sets fire to any
 * living entity that touches it and is not immune to fire. On the client it sends up occasional
 * flame particles.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockBush
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A smouldering moss: it glows, and sets alight whatever walks through it.
 */
class BlockEmberMoss : BlockBush(Material.PLANTS) {
    init {
        setLightLevel(0.5f)
        setSoundType(SoundType.PLANT)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    override fun onEntityCollidedWithBlock(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        if (!world.isRemote && entity is EntityLivingBase && !entity.isImmuneToFire) {
            // This runs on every collision call, so the 3-second burn keeps being renewed for as
            // long as the entity stays in the moss.
            entity.setFire(3)
        }
    }

    override fun randomDisplayTick(state: IBlockState, world: World, pos: BlockPos, rand: Random) {
        if (rand.nextInt(4) == 0) {
            // One display tick in four puts a flame anywhere over the block's square, 0.2 above
            // its base.
            world.spawnParticle(EnumParticleTypes.FLAME, pos.x + rand.nextDouble(), pos.y + 0.2, pos.z + rand.nextDouble(), 0.0, 0.0, 0.0)
        }
    }
}
