/*
 * Defines a water-material fluid that, on the server, poisons and starves living entities inside
 * it and renews those effects once a second while they stay.
 */
package net.syvatro.witchery.block

import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fluids.BlockFluidClassic
import net.minecraftforge.fluids.Fluid

/**
 * A slow, sickly fluid: whatever wades in it is poisoned and starved.
 */
class BlockDisease(fluid: Fluid) : BlockFluidClassic(fluid, Material.WATER) {
    init {
        // Four quanta per block instead of the default eight, so the fluid spreads fewer blocks
        // from a source.
        setQuantaPerBlock(4)
    }

    override fun onEntityCollidedWithBlock(world: World, pos: BlockPos, state: IBlockState, entity: Entity) {
        if (!world.isRemote && entity is EntityLivingBase && world.totalWorldTime % 20 == 0L) {
            entity.addPotionEffect(PotionEffect(MobEffects.POISON, 100, 0))
            entity.addPotionEffect(PotionEffect(MobEffects.HUNGER, 200, 1))
        }
    }
}
