/*
 * Log block whose func_180653_a may spawn an EntityEnt some distance from the log, only when
 * world.field_72995_K is false, with better odds for each touching log of the same block. The rest
 * maintains one axis property: placement takes it from the clicked face, quarter rotations swap X
 * and Z, and two metadata bits encode it both ways.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockLog
import net.minecraft.block.SoundType
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityEnt
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.addNewParticles
class WitcheryBlockLog : BlockLog() {
    init {
        val container = func_176194_O()
        func_180632_j(container.func_177621_b().func_177226_a(field_176299_a, BlockLog.EnumAxis.Y))
        func_149711_c(2.0f)
        func_149672_a(SoundType.field_185848_a)
        func_149647_a(WitcheryGeneralItems.TAB)
        Blocks.field_150480_ab.func_180686_a(this, 1, 1)
    }

    /**
     * The chance starts at 0.01 and adds 0.01 for each of the six faces touching this same block,
     * capped at 0.05. Two neighbours give 0.03, and four or more give 0.05.
     */
    override fun func_180653_a(world: World, pos: BlockPos, state: IBlockState, c: Float, fortune: Int) {
        if(!world.field_72995_K) {
            var chance = 0.01
            for(dir in EnumFacing.values()) {
                val stateOffset = world.func_180495_p(pos.func_177972_a(dir))
                if(stateOffset.func_177230_c() === this) {
                    chance += 0.01
                }
            }
            chance = chance.coerceAtMost(0.05)
            val roll = world.field_73012_v.nextDouble()
            if(roll < chance) {
                val maxDistance = 16
                val minDistance = 8
                // ax is 0 to 16, and values above 8 are pushed to 25 to 32. The offset -16 + ax
                // therefore falls in -16..-8 or 9..16 and is never nearer than 8: ax 3 gives -13,
                // and ax 12 gives +12. The same applies to az.
                var ax = world.field_73012_v.nextInt(minDistance * 2 + 1)
                if(ax > minDistance) {
                    ax += maxDistance
                }
                var az = world.field_73012_v.nextInt(minDistance * 2 + 1)
                if(az > minDistance) {
                    az += maxDistance
                }
                var entPosition = pos.func_177982_a(-maxDistance + ax, 0, -maxDistance + az)
                // Climbs while func_175623_d is false and gives up 8 above the log. The next loop
                // then descends while it is true, ending on the first position where it is false,
                // or at height 0.
                while(!world.func_175623_d(entPosition)) {
                    if(entPosition.func_177956_o() >= pos.func_177956_o() + 8) {
                        break
                    }
                    entPosition = entPosition.func_177984_a()
                }
                while(world.func_175623_d(entPosition)) {
                    if(entPosition.func_177956_o() <= 0) {
                        break
                    }
                    entPosition = entPosition.func_177977_b()
                }
                // Counts the positions above that pass func_175623_d, up to 6. The ent spawns only
                // if at least three pass, and it stands centred just above the found position.
                var hy = 0
                while(world.func_175623_d(entPosition.func_177981_b(hy + 1)) && hy < 6) {
                    hy++
                }
                if(hy >= 3) {
                    val ent = EntityEnt(world)
                    ent.func_70012_b(entPosition.func_177958_n() + 0.5, entPosition.func_177956_o() + 1.005, entPosition.func_177952_p() + 0.5, 0f, 0f)
                    world.func_72838_d(ent)
                    // Pitch is 0.4 / (r * 0.4 + 0.8) for r in [0, 1), so it lies between about
                    // 0.33 and 0.5; r = 0 gives 0.5. The first sound and spell particles mark the
                    // log, and the second sound and smoke mark the ent.
                    world.func_184133_a(null, pos, SoundEvents.field_187682_dG, ent.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
                    world.addNewParticles(EnumParticleTypes.SPELL_INSTANT, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5)
                    world.func_184133_a(null, entPosition, SoundEvents.field_187860_ff, ent.func_184176_by(), 0.5f, 0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f))
                    world.addNewParticles(EnumParticleTypes.SMOKE_LARGE, entPosition.func_177958_n() + 0.5, entPosition.func_177956_o().toDouble(), entPosition.func_177952_p() + 0.5, 0.0, 40, 2.0, 4.0)
                }
            }
        }
        // Runs on every call, after any spawn, so the superclass behaviour is never skipped.
        super.func_180653_a(world, pos, state, c, fortune)
    }

    override fun func_180642_a(worldIn: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase)
        = func_176223_P().func_177226_a(field_176299_a, BlockLog.EnumAxis.func_176870_a(facing.func_176740_k()))!!

    /**
     * Quarter turns either way swap X and Z. Y, NONE and every other rotation leave the state as
     * it is.
     */
    override fun func_185499_a(state: IBlockState, rot: Rotation): IBlockState {
        return when (rot) {
            Rotation.COUNTERCLOCKWISE_90, Rotation.CLOCKWISE_90 -> {
                when (state.func_177229_b(BlockLog.field_176299_a)) {
                    BlockLog.EnumAxis.X -> state.func_177226_a(field_176299_a, BlockLog.EnumAxis.Z)
                    BlockLog.EnumAxis.Z -> state.func_177226_a(field_176299_a, BlockLog.EnumAxis.X)
                    else -> state
                }
            }
            else -> state
        }
    }

    /**
     * Only the low two bits count: 0 is Y, 1 is X, 2 is Z and 3 is NONE, so meta 6 reads as 2 and
     * gives Z.
     */
    override fun func_176203_a(meta: Int) = when(meta and 3) {
            0 -> func_176223_P().func_177226_a(field_176299_a, BlockLog.EnumAxis.Y)
            1 -> func_176223_P().func_177226_a(field_176299_a, BlockLog.EnumAxis.X)
            2 -> func_176223_P().func_177226_a(field_176299_a, BlockLog.EnumAxis.Z)
            else -> func_176223_P().func_177226_a(field_176299_a, BlockLog.EnumAxis.NONE)
        }!!

    /**
     * Mirrors the decoder, with Y left at 0, so each axis round-trips through the two bits.
     */
    override fun func_176201_c(state: IBlockState): Int {
        var meta = 0
        when (state.func_177229_b(BlockLog.field_176299_a)) {
            BlockLog.EnumAxis.X -> meta = meta or 1
            BlockLog.EnumAxis.Z -> meta = meta or 2
            BlockLog.EnumAxis.NONE -> meta = meta or 3
            else -> {}
        }
        return meta
    }

    override fun func_180661_e() = BlockStateContainer(this, field_176299_a)
}
