/*
 * Implements a bramble variant that spreads copies of itself when harvested and teleports living
 * entities that touch it. A harvest with any stack other than Items.field_151006_E runs
 * spreadToIfEmpty on eight neighbouring positions: four from direction calls and four diagonal
 * offsets. Contact picks a random nearby column, searches it for a place to stand and passes that
 * place to TeleportationUtil. World changes happen only where world.field_72995_K is false, and
 * the particle method runs only on the client.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.util.TeleportationUtil

class BlockEnderBramble : BlockBramble() {
    /**
     * A visited position qualifies if it holds one of the three listed blocks and the block under
     * it is not field_150350_a. A coin flip then places the default state. After a placement, the
     * method returns two times in three; otherwise it keeps climbing and can place more in the
     * same column.
     */
    private fun spreadToIfEmpty(world: World, pos: BlockPos) {
        if (!world.field_72995_K) {
            var y = pos.func_177977_b()

            while (y.func_177956_o() <= pos.func_177956_o() + 1) {
                val state = world.func_180495_p(y)
                val block = state.func_177230_c()
                if (block == Blocks.field_150433_aE || block == Blocks.field_150329_H || block === Blocks.field_150350_a) {
                    val state1 = world.func_180495_p(y.func_177977_b())
                    val belowBlock = state1.func_177230_c()
                    if (belowBlock !== Blocks.field_150350_a && world.field_73012_v.nextBoolean()) {
                        world.func_180501_a(y, func_176223_P(), 3)
                        if (world.field_73012_v.nextInt(3) != 0) {
                            return
                        }
                    }
                }

                y = y.func_177984_a()
            }
        }
    }

    override fun func_180657_a(world: World, player: EntityPlayer, pos: BlockPos, state: IBlockState, te: TileEntity?, stack: ItemStack) {
        super.func_180657_a(world, player, pos, state, te, stack)

        if (!world.field_72995_K) {
            // Spreading is skipped only for the one listed item; an empty stack still spreads.
            if (stack.func_190926_b() || stack.func_77973_b() !== Items.field_151006_E) {
                spreadToIfEmpty(world, pos.func_177974_f())
                spreadToIfEmpty(world, pos.func_177968_d())
                spreadToIfEmpty(world, pos.func_177976_e())
                spreadToIfEmpty(world, pos.func_177978_c())

                spreadToIfEmpty(world, pos.func_177982_a(1, 0, 1))
                spreadToIfEmpty(world, pos.func_177982_a(-1, 0, -1))
                spreadToIfEmpty(world, pos.func_177982_a(-1, 0, 1))
                spreadToIfEmpty(world, pos.func_177982_a(1, 0, -1))
            }
        }
    }

    @SideOnly(Side.CLIENT)
    override fun func_180655_c(stateIn: IBlockState?, world: World, pos: BlockPos, rand: Random) {
        // On half the calls, one portal particle spawns at a random spot across the block, at a
        // height offset of 0.65 to 0.95 (0.15 + 0 to 0.3 + 0.5), with velocity (0, -1.2, 0).
        if (rand.nextBoolean()) {
            val d0 = pos.func_177958_n().toDouble() + rand.nextFloat().toDouble()
            val d2 = pos.func_177956_o() + 0.15f + rand.nextFloat() * 0.3f + 0.5
            val d3 = pos.func_177952_p().toDouble() + rand.nextFloat().toDouble()

            world.func_175688_a(EnumParticleTypes.PORTAL, d0, d2, d3, 0.0, -1.2, 0.0)
        }
    }

    override fun func_180634_a(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        if (!world.field_72995_K) {
            if (entity is EntityLivingBase) {
                // nextInt(1000) - 500 gives offsets from -500 to 499 on the two axes set here. The
                // middle offset is 0, so the search starts at the block's own height.
                val max = 500
                val distance = 1000

                var p = pos.func_177982_a(world.field_73012_v.nextInt(distance) - max, 0, world.field_73012_v.nextInt(distance) - max)
                // A start of 70 gives maxY 134, and a start of 200 is capped to 250.
                val maxY = (p.func_177956_o() + 64).coerceAtMost(250)

                // Descends until the material test passes or the coordinate falls below 0.
                while (!world.func_180495_p(p).func_185904_a().func_76220_a()) {
                    if (p.func_177956_o() < 0)
                        break

                    p = p.func_177977_b()
                }

                // Climb until a non-bedrock solid block with three free blocks above it is found
                while (!world.func_180495_p(p).func_185904_a().func_76220_a() || world.func_180495_p(p).func_177230_c() === Blocks.field_150357_h || !world.func_175623_d(
                        p.func_177984_a()
                    ) || !world.func_175623_d(p.func_177981_b(2)) || !world.func_175623_d(p.func_177981_b(3))
                ) {
                    if (p.func_177956_o() < maxY) {
                        p = p.func_177984_a()
                    } else {
                        break
                    }
                }

                // The entity is moved to the position above p in its current dimension only if the
                // search ended above 0 and below maxY. Ending at maxY discards the result even
                // when that block would qualify, and the entity then stays where it is.
                if (p.func_177956_o() in 1 until maxY) {
                    TeleportationUtil.teleportToLocation(p.func_177984_a(), world.field_73011_w.getDimension(), entity, true)
                }
            }
        }
    }
}
