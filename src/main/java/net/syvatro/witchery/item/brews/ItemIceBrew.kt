/*
 * Turns a brew impact into ice. A block hit with no neighbour of material Material.field_151586_h
 * raises a shield through EntityWitchProjectile.explodeIceShield, while a hit next to such
 * material freezes it outward as a flood fill. An entity hit is encased through explodeIceBlock.
 * freezeSurroundingWater and freezeWater recurse together, each converted block becoming the next
 * origin, and every case returns true except a dry underside hit, which defers to dropItem.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.block.material.Material
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityWitchProjectile

class ItemIceBrew : ItemKettleBrew(false) {
    override fun impact(
        world: World,
        projectile: EntityWitchProjectile,
        caster: EntityLivingBase?,
        hit: RayTraceResult,
        enhanced: Boolean,
    ): Boolean {
        when (hit.field_72313_a) {
            RayTraceResult.Type.BLOCK -> {
                val east =
                    world
                        .func_180495_p(hit.func_178782_a().func_177974_f())
                        .func_185904_a() === Material.field_151586_h
                val west = world.func_180495_p(hit.func_178782_a().func_177976_e()).func_185904_a() === Material.field_151586_h
                val up = world.func_180495_p(hit.func_178782_a().func_177984_a()).func_185904_a() === Material.field_151586_h
                val down =
                    world
                        .func_180495_p(hit.func_178782_a().func_177977_b())
                        .func_185904_a() === Material.field_151586_h
                val south = world.func_180495_p(hit.func_178782_a().func_177968_d()).func_185904_a() === Material.field_151586_h
                val north =
                    world
                        .func_180495_p(hit.func_178782_a().func_177978_c())
                        .func_185904_a() === Material.field_151586_h

                // With no matching neighbour, the shield is centred on the hit block for a
                // top-face hit and on the block in front of the struck face for a side hit, while
                // an underside hit just drops the item.
                if (!east && !west && !up && !down && !south && !north) {
                    if (hit.field_178784_b == EnumFacing.UP) {
                        EntityWitchProjectile.explodeIceShield(
                            world,
                            caster,
                            hit.func_178782_a(),
                            3,
                        )
                    } else if (hit.field_178784_b == EnumFacing.DOWN) {
                        return dropItem(world, hit)
                    } else {
                        EntityWitchProjectile.explodeIceShield(
                            world,
                            caster,
                            hit.func_178782_a().func_177972_a(hit.field_178784_b),
                            3,
                        )
                    }

                    return true
                } else {
                    // Both position arguments are the hit block, so the fill starts at distance 0
                    // from its own origin, with range 3.
                    freezeSurroundingWater(
                        world,
                        hit.func_178782_a(),
                        hit.func_178782_a(),
                        3,
                    )
                }
            }
            RayTraceResult.Type.ENTITY -> {
                val entity = hit.field_72308_g

                EntityWitchProjectile.explodeIceBlock(world, entity.func_180425_c(), hit.field_72308_g)
            }
            else -> {}
        }

        return true
    }

    private fun freezeSurroundingWater(
        world: World,
        pos: BlockPos,
        startPosition: BlockPos,
        range: Int,
    ) {
        // Only positions whose squared distance from the origin is under 9 spread further. Their
        // neighbours are still frozen, so ice can reach just past that: for example, (3,2,0) is
        // frozen from (2,2,0), which is at squared distance 8.
        if (pos.func_177951_i(startPosition) >= range * range) {
            return
        }

        // Recursion follows only blocks that freezeWater actually converted. A converted block no
        // longer matches, so it is never converted twice, and this bounds the fill.
        fun freezeFrom(facing: EnumFacing) {
            val position = pos.func_177972_a(facing)

            if (freezeWater(world, position)) {
                freezeSurroundingWater(
                    world,
                    position,
                    startPosition,
                    range,
                )
            }
        }

        // Indexes 0 to 5 passed to func_82600_a cover the six faces, so the fill spreads
        // vertically as well as sideways.
        for (i1 in 0 until 6) {
            val facing1 = EnumFacing.func_82600_a(i1)

            freezeFrom(facing1)
        }
    }

    private fun freezeWater(
        world: World,
        pos: BlockPos,
    ): Boolean {
        val state = world.func_180495_p(pos)

        // Matching blocks become the default state of Blocks.field_150432_aD and report true,
        // while anything else is left as it is and reports false.
        return if (state.func_185904_a() === Material.field_151586_h) {
            val ice = Blocks.field_150432_aD
            world.func_175656_a(pos, ice.func_176223_P())
            true
        } else {
            false
        }
    }
}
