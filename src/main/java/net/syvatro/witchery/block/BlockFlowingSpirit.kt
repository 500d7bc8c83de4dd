/*
 * Builds each spirit fluid from one configurable water-material class, with per-instance colour,
 * effects and flags. Adding the block may try to open a spirit portal. Collisions apply one of the
 * two effects once a second on the server, and display ticks draw the sparkles.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.material.MapColor
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityCreature
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EnumCreatureAttribute
import net.minecraft.entity.monster.IMob
import net.minecraft.potion.PotionEffect
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fluids.BlockFluidClassic
import net.minecraftforge.fluids.Fluid
import net.syvatro.witchery.init.WitcheryBlocks

/**
 * A spirit fluid of the spirit world. Living things bathing in it get livingEffect and the undead
 * undeadEffect; hostileOnly keeps the undead effect to hostile creatures; sparkles makes the fluid
 * shimmer with particles.
 */
class BlockFlowingSpirit(
    fluid: Fluid,
    private val color: MapColor,
    private val livingEffect: PotionEffect,
    private val undeadEffect: PotionEffect,
    private val hostileOnly: Boolean,
    private val sparkles: Boolean
) : BlockFluidClassic(fluid, Material.WATER) {
    fun getMapColor(): MapColor = color

    /**
     * Flowing spirit poured into a spirit portal's frame makes the portal.
     */
    override fun onBlockAdded(world: World, pos: BlockPos, state: IBlockState) {
        super.onBlockAdded(world, pos, state)

        // This is an identity check against the single flowing-spirit instance, so other fluids
        // built from this class never try to make a portal.
        if (this === WitcheryBlocks.FLOWING_SPIRIT) {
            WitcheryBlocks.SPIRIT_PORTAL.tryToCreatePortal(world, pos)
        }
    }

    override fun onEntityCollidedWithBlock(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        // Nothing happens on the client, for non-living entities, or on ticks that are not a
        // multiple of 20, which limits the effects to once a second.
        if (world.isRemote || entity !is EntityLivingBase || world.totalWorldTime % 20 != 0L) {
            return
        }

        if (entity.creatureAttribute == EnumCreatureAttribute.UNDEAD) {
            // With hostileOnly set, an undead creature that is not an IMob gets nothing at all; it
            // never falls back to livingEffect.
            if (!hostileOnly || entity is IMob) {
                // A fresh PotionEffect is built from the stored one on each call, so the field
                // itself is never handed to an entity.
                entity.addPotionEffect(PotionEffect(undeadEffect))
            }
        } else {
            entity.addPotionEffect(PotionEffect(livingEffect))
        }
    }

    override fun randomDisplayTick(state: IBlockState, world: World, pos: BlockPos, rand: Random) {
        // Only when sparkles is set does anything happen, and then on one display tick in eight,
        // near the top of the block at 0.9.
        if (sparkles && rand.nextInt(8) == 0) {
            world.spawnParticle(EnumParticleTypes.SPELL_INSTANT, pos.x + rand.nextDouble(), pos.y + 0.9, pos.z + rand.nextDouble(), 0.0, 0.0, 0.0)
        }
    }
}
