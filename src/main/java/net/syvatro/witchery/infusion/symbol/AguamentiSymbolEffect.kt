/*
 * Places flowing water where the spell projectile lands. Outside the Nether, level 1 fills a
 * single block and higher levels also fill the six neighbouring air blocks. In the Nether only
 * level 3 acts, and it fills a single block. In the single-block path, a struck block whose tile
 * entity is a WaterContainer is filled instead. Every placement goes through setBlock.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.WaterContainer
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.util.isBlockBreakable
class AguamentiSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0x11F3FF
        size = 2.0f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // Outside the Nether this reduces to level != 1, and inside it reduces to level != 3, so
        // level 1 outside and level 3 inside take the single-block branches below.
        if ((spell.effectLevel != 1 || world.provider.isNether) && (!world.provider.isNether || spell.effectLevel != 3)) {
            // Nether casts at any level other than 3 reach this point and place nothing.
            if (!world.provider.isNether) {
                // For an entity hit, the centre is the entity's block. Otherwise it is the block
                // touching the struck face.
                val pos = if (hit.typeOfHit == RayTraceResult.Type.ENTITY)
                    hit.entityHit.position
                else
                    hit.blockPos.offset(hit.sideHit)

                var tempPos = pos
                val block = world.getBlockState(hit.blockPos)
                val material = block.material
                // Hitting the top of a non-solid block steps back down, so the centre lands on the
                // struck block itself.
                if (!material.isSolid && hit.sideHit == EnumFacing.UP)
                    tempPos = tempPos.down()

                setBlock(world, tempPos)

                // The neighbours go through setIfAir, so they never replace an existing block,
                // while the centre can.
                setIfAir(world, tempPos.up())
                setIfAir(world, tempPos.east())
                setIfAir(world, tempPos.west())
                setIfAir(world, tempPos.south())
                setIfAir(world, tempPos.north())
                setIfAir(world, tempPos.down())
            }
        } else if (hit.typeOfHit == RayTraceResult.Type.ENTITY) {
            val entity = hit.entityHit
            val pos = entity.position

            setBlock(world, pos)
        } else if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
            // A WaterContainer is filled directly, and no water block is placed.
            val entity = world.getTileEntity(hit.blockPos)
            if (entity is WaterContainer) {
                entity.fillContainer()
            } else {
                var tempPos = hit.blockPos.offset(hit.sideHit)

                val tempBlock = world.getBlockState(hit.blockPos)
                val material = tempBlock.material

                // This mirrors the step-down of the area branch: the offset is 1 only for an
                // upward hit on a non-solid block, and 0 otherwise.
                tempPos = tempPos.down(if (!material.isSolid && hit.sideHit == EnumFacing.UP) 1 else 0)

                setBlock(world, tempPos)
            }
        }
    }

    private fun setBlock(world: World, pos: BlockPos) {
        // Placement is skipped wherever isBlockBreakable refuses the position.
        if (world.isBlockBreakable(pos))
            world.setBlockState(pos, Blocks.FLOWING_WATER.defaultState)
    }

    /**
     * Only air positions are passed on, so setIfAir never overwrites a block.
     */
    private fun setIfAir(world: World, pos: BlockPos) {
        if (world.isAirBlock(pos)) {
            setBlock(world, pos)
        }
    }
}
