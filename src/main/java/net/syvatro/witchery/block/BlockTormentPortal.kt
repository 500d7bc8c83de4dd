/*
 * Makes an unbreakable, glowing, see-through block that entities can walk into. On the server, it
 * sends any player who touches it to dimension 0, but only while that player is in the torment
 * dimension and is neither riding nor ridden. On the client, it scatters portal particles inside
 * its cube.
 */
package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.util.TeleportationUtil

/**
 * The way out of the torment dimension: a player who steps in, riding nothing, returns to the
 * overworld.
 */
class BlockTormentPortal : Block(Material.PORTAL) {
    init {
        // Being unbreakable stops mining, and the huge blast resistance stops explosions from
        // removing the block.
        setBlockUnbreakable()
        setResistance(6000000f)
        setLightLevel(0.75f)
    }

    /**
     * With no collision box, entities move into the block's space, so they can touch it and be
     * teleported.
     */
    override fun getCollisionBoundingBox(state: IBlockState, world: IBlockAccess, pos: BlockPos): AxisAlignedBB? = NULL_AABB

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    override fun func_180664_k() = BlockRenderLayer.TRANSLUCENT

    /**
     * Nothing drops when the block is removed.
     */
    override fun quantityDropped(random: Random) = 0

    override fun onEntityCollidedWithBlock(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        // The isRemote check keeps the teleport on the server only.
        if (!world.isRemote && entity is EntityPlayer && WitcheryDimensions.TORMENT.isInDimension(entity) && !entity.isRiding && !entity.isBeingRidden) {
            TeleportationUtil.travelToDimension(entity, 0)
        }
    }

    override fun randomDisplayTick(state: IBlockState, world: World, pos: BlockPos, rand: Random) {
        // One still particle appears at a random point in the unit cube; for pos (10, 64, -3) with
        // draws 0.2, 0.5 and 0.9, it spawns at (10.2, 64.5, -2.1).
        world.spawnParticle(EnumParticleTypes.PORTAL, pos.x + rand.nextDouble(), pos.y + rand.nextDouble(), pos.z + rand.nextDouble(), 0.0, 0.0, 0.0)
    }
}
