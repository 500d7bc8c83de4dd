/*
 * Turns blocks struck by this projectile into sturdier ones: dirt, grass, mycelium, cobblestone
 * and planks become stone, stone brick becomes brick, sand becomes sandstone, clay becomes
 * hardened clay, and doors not made of iron become iron doors. The spell cannot be deflected.
 * onCollision reacts only to block hits and hands applyBlockEffect a per-block lambda along with
 * the spell's effect level. The lambda picks a replacement from the block type and writes it after
 * the chain.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.block.BlockDoor
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.item.ItemDoor
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.block.WitcheryBlockPlanks
import net.syvatro.witchery.entity.EntitySpellEffect

class CaveInimicumSymbolEffect : ProjectileSymbolEffect() {

    init {
        color = 0x303030
        size = 3.0f
    }

    override val canDeflect: Boolean
        get() = false

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
            applyBlockEffect(world, caster, hit, spell.effectLevel) { pos: BlockPos, state: IBlockState ->
                var p = pos

                val block = state.block
                // Air means no replacement, so any block not matched below is left as it is.
                var newBlockID = Blocks.AIR

                if (block == Blocks.DIRT) {
                    newBlockID = Blocks.STONE
                } else if (block == Blocks.GRASS) {
                    newBlockID = Blocks.STONE
                } else if (block == Blocks.MYCELIUM) {
                    newBlockID = Blocks.STONE
                } else if (block == Blocks.COBBLESTONE) {
                    newBlockID = Blocks.STONE
                } else if (block == Blocks.PLANKS) {
                    newBlockID = Blocks.STONE
                } else if (block is WitcheryBlockPlanks) {
                    newBlockID = Blocks.STONE
                } else if (block == Blocks.STONEBRICK) {
                    newBlockID = Blocks.BRICK_BLOCK
                } else if (block == Blocks.SAND) {
                    newBlockID = Blocks.SANDSTONE
                } else if (block == Blocks.CLAY) {
                    newBlockID = Blocks.HARDENED_CLAY
                } else if (block is BlockDoor && state.material != Material.IRON) {
                    // The door is replaced from its lower half
                    if (state.getValue(BlockDoor.HALF) == BlockDoor.EnumDoorHalf.UPPER)
                        p = p.down()

                    // The facing is read at the lower half, since p may have just moved down from
                    // the upper half.
                    val facing = world.getBlockState(p).getValue(BlockDoor.FACING)
                    // Both halves are cleared first so that no half of the old door is left next
                    // to the new one.
                    world.setBlockToAir(p)
                    world.setBlockToAir(p.up())

                    // This places both halves of the iron door at the same spot and facing, and
                    // false selects the left hinge. newBlockID stays air, so the write below is
                    // skipped.
                    net.minecraft.item.ItemDoor.placeDoor(world, p, facing, Blocks.IRON_DOOR, false)
                }

                if (newBlockID !== Blocks.AIR) {
                    world.setBlockState(p, newBlockID.defaultState)
                }
            }
        }
    }
}
